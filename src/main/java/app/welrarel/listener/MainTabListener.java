/*
 * Reacts to tab selection on the main screen. Selecting index 2 first starts an order list query
 * whose result goes to OrderQueryCallback. Every selection then moves the view pager, runs
 * MainActivity.switchTab and triggers an upgrade check.
 */
package app.welrarel.listener;

import com.tencent.bugly.beta.Beta;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import app.common.base.permission.PermissionHelper;
import app.network.request.BatchRequest;
import app.prefs.UserInfoStore;
import app.util.StringUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.HashMap;

public class MainTabListener implements OnTabSelectListener {
    private final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onTabSelect(int index) {
        if (2 == index) {
            // A new BatchRequest replaces the activity's orderRequest each time tab 2 is selected.
            activity.orderRequest = new BatchRequest();
            // The query asks for the first page of 10 records, with isstate "7" and the stored
            // phone as drivertel.
            HashMap queryParams = StringUtils.createMap("limit", "10", "offset", "1");
            queryParams.put("page", "1");
            queryParams.put("isstate", "7");
            queryParams.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
            activity.orderRequest.fetchOrderList(activity, queryParams, false, activity.bindToLifecycle(), new OrderQueryCallback(activity));
        }
        activity.mViewPager.setCurrentItem(index);
        MainActivity.switchTab(activity, index);

        // Beta.checkUpgrade(false, false) runs on every selection, whichever tab was chosen.
        Beta.checkUpgrade(false, false);

        if (index != 0) {
            // Clearing initialized before the request means later tab switches never ask again,
            // even if permission is denied.
            if (activity.initialized) {
                activity.initialized = false;
                // ask for the fine location permission once, on the first switch away from the first tab
                PermissionHelper permissionHelper = new PermissionHelper();
                permissionHelper.request(activity, "android.permission.ACCESS_FINE_LOCATION", new LocationPermissionCallback(activity, permissionHelper));
            }
        }

    }

    @Override
    public void onTabReselect(int position) {
    }
}

