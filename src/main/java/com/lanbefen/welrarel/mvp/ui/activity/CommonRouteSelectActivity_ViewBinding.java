/*
 * Looks up the PlaceSelectView in the inflated layout and stores it on CommonRouteSelectActivity;
 * unbind() clears it and throws on a second call.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fgs.common.widget.PlaceSelectView;
import com.lanbefen.welrarel.R;

public class CommonRouteSelectActivity_ViewBinding implements Unbinder {
    public CommonRouteSelectActivity target;

    public CommonRouteSelectActivity_ViewBinding(CommonRouteSelectActivity target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this view or the view is not a PlaceSelectView.
        target.mPlaceSelectView = Utils.findRequiredViewAsType(source, R.id.activity_common_route_select_placeSelectView, "field 'mPlaceSelectView'", PlaceSelectView.class);
    }

    @Override
    public void unbind() {
        CommonRouteSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlaceSelectView = null;
    }
}
