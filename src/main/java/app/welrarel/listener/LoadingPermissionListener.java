/*
 * Handles a permission result for the loading screen the same way DeliveryPermissionListener does
 * for delivery. A grant calls startLocation on OrderLoadingActivity, a denial opens the system
 * app-details settings for this package, and a permanent denial does nothing.
 */
package app.welrarel.listener;

import android.content.Intent;
import android.net.Uri;

import app.common.base.permission.PermissionCallback;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

/*
* @ClassName: LoadingPermissionListener
*/
public class LoadingPermissionListener implements PermissionCallback {

    public final OrderLoadingActivity activity;

    public LoadingPermissionListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", this.activity.getApplication().getPackageName(), null);
        intent.setData(uri);
        // If no activity can handle the settings intent, the exception is only printed and the
        // user stays on the current screen.
        try {
            this.activity.getApplication().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGranted() {
        this.activity.startLocation();
    }

    @Override
    public void onDeniedForever() {
    }
}
