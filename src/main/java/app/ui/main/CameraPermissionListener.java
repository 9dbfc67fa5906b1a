/*
 * Camera permission callback: once the user accepts the rationale, it asks the helper for the
 * CAMERA permission using the fragment's context. Nothing is done when the permission is granted
 * or denied.
 */
package app.ui.main;

import android.Manifest;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

public class CameraPermissionListener implements PermissionCallback {

    public final MineFragment fragment;
    public final PermissionHelper permissionRequest;

    public CameraPermissionListener(MineFragment fragment, PermissionHelper permissionRequest) {
        this.fragment = fragment;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onRationaleAccepted() {
        permissionRequest.requestPermission(fragment.getContext(), Manifest.permission.CAMERA);
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied() {

    }
}
