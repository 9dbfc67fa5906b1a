package app.driver.photoselect;

import android.Manifest;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.base.permission.PermissionCallback;

/**
 * Writes the permission outcome into a flag shared with the caller. Only a permanent denial also
 * shows the camera permission tip. A grant that comes after the request returned taps
 * grantedLater again.
 */
public class CameraPermissionCallback implements PermissionCallback {

    public final PermissionHolder permissionHolder;
    public final AtomicBoolean granted;
    public View.OnClickListener grantedLater;

    public CameraPermissionCallback(PermissionHolder permissionHolder, AtomicBoolean granted) {
        this.permissionHolder = permissionHolder;
        this.granted = granted;
    }

    @Override
    public void onDenied() {
        granted.set(false);
    }

    @Override
    public void onDeniedForever() {
        permissionHolder.permissionHelper.showPermissionTip(permissionHolder.context, Manifest.permission.CAMERA);
        granted.set(false);
    }

    @Override
    public void onGranted() {
        granted.set(true);
        if (grantedLater != null) {
            grantedLater.onClick(null);
        }
    }

}
