/*
 * Drives location permission on the main screen. Once fine location is granted, on Android 10 (API
 * 29) and later it also asks for background location through a separate helper. It then refreshes
 * user info, but only when the stored location-service flag is set. A denial of fine location
 * changes nothing.
 */
package app.welrarel.listener;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;

public class LocationPermissionCallback implements PermissionCallback {
    public final MainActivity activity;
    public final PermissionHelper permissionHelper;
    public LocationPermissionCallback(MainActivity activity, PermissionHelper permissionHelper) {
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }
    @Override
    public void onRationaleAccepted() {
        // Accepting the rationale asks for ACCESS_FINE_LOCATION again through the helper passed in
        // at construction.
        permissionHelper.requestPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void onGranted() {
        // Android 10+ asks for background location separately
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A new local helper, which shadows the field, carries the background request with its
            // own nested callback.
            PermissionHelper permissionHelper = new PermissionHelper();
            permissionHelper.request(activity,Manifest.permission.ACCESS_BACKGROUND_LOCATION, new PermissionCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onRationaleAccepted() {
                    // For background location, accepting the rationale opens this app's system
                    // details settings page instead of asking again. The package URI makes that
                    // page target this app, and FLAG_ACTIVITY_NEW_TASK is required because the
                    // page is started from the Application context rather than from an activity.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getApplication().getPackageName(), null));
                    // If starting the settings page throws, the exception is printed and the flow
                    // ends there.
                    try {
                        activity.getApplication().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied() {

                }
            });
        }
        // This check runs after request() returns, on every Android version, and it does not
        // depend on the background-location outcome.
        boolean state = UserInfoStore.Holder.INSTANCE.isLocationServiceState();
        if (state) {
            MainActivity.refreshUserInfo(activity);
        }
    }

    @Override
    public void onDenied() {
    }
}
