/*
 * Connects VehicleTrajectoryActivity's layout to its fields and buttons. The constructor looks up
 * the map and both date pickers. It wires the search button to queryTrajectory, and the switch
 * button to flip bdCoordinate and query again. unbind clears those references and listeners.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.fgs.common.widget.itemView.DateItemView;
import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleTrajectoryActivity_ViewBinding implements Unbinder {
  public VehicleTrajectoryActivity target;

  public View switchView;

  public View searchView;

  public VehicleTrajectoryActivity_ViewBinding(final VehicleTrajectoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.layout_map_view_bd_mapView, "field 'mMapView'", MapView.class);
    target.mStartDateItemView = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_trajectory_startDateItemView, "field 'mStartDateItemView'", DateItemView.class);
    target.mEndDateItemView = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_trajectory_endDateItemView, "field 'mEndDateItemView'", DateItemView.class);
    view = Utils.findRequiredView(source, R.id.activity_vehicle_trajectory_searchButton, "method 'search'");
    searchView = view;
    // DebouncingOnClickListener ignores a rapid second click, so one tap starts a single query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.queryTrajectory();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_trajectory_switchButton, "method 'switchTrajectory'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The flag is flipped before the query, so the redraw already uses the new coordinate
        // mode.
        target.bdCoordinate = !target.bdCoordinate;
        target.queryTrajectory();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTrajectoryActivity target = this.target;
    // A second unbind throws. The target is kept in a local before the field is nulled, so its
    // views can still be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mStartDateItemView = null;
    target.mEndDateItemView = null;

    searchView.setOnClickListener(null);
    searchView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
