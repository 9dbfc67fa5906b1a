/*
 * Connects MapActivity's mMapView to the inflated layout and clears it again on unbind.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lanbefen.welrarel.R;

public class MapActivity_ViewBinding implements Unbinder {
    public MapActivity activity;

    public MapActivity_ViewBinding(MapActivity mapActivity, View view) {
        this.activity = mapActivity;
        // Looks the map view up by id and fails if it is missing or is not a MapView.
        mapActivity.mMapView = Utils.findRequiredViewAsType(view, R.id.activity_map_mapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears the activity reference.
        MapActivity mapActivity = this.activity;
        if (mapActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        mapActivity.mMapView = null;
    }
}
