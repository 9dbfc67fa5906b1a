/*
 * Binds VehicleListActivity's search box and two tap targets. The add button opens
 * VehicleAuthActivity with no extras. The search text stores the trimmed box contents as the
 * activity's query and reloads page 1 with refresh true. Both clickable views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;

public class VehicleListActivity_ViewBinding implements Unbinder {
  public VehicleListActivity target;

  public View searchTextView;

  public View addVehicleButtonView;

  public VehicleListActivity_ViewBinding(VehicleListActivity target, View source) {
    this.target = target;

    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.layout_search_editText, "field 'mSearchEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_vehicle_list_addVehicleButton, "method 'addVehicle'");
    addVehicleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openActivity(VehicleAuthActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_textView, "method 'searchVehicle'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        VehicleListActivity activity = target;
        // Trimmed before storing: "  A123 " becomes "A123", and a box holding only spaces becomes
        // an empty query.
        activity.vehicleNumQuery = activity.mSearchEditText.getText().toString().trim();
        activity.refreshList(true);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleListActivity target = this.target;
    // A second unbind throws; the local copy lets the activity's field still be cleared after
    // target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEditText = null;

    addVehicleButtonView.setOnClickListener(null);
    addVehicleButtonView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
