/*
 * Reacts to storage permission results for LeaderAgreeActivity. When the rationale is accepted, it
 * asks the given PermissionHelper for WRITE_EXTERNAL_STORAGE again; denial or grant take no action
 * here.
 */
package app.welrarel.listener;

import android.Manifest;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

public class LeaderAgreePermissionListener implements PermissionCallback {

    private final LeaderAgreeActivity activity;
    /**
     * Held from the constructor and used only for the repeated request.
     */
    private final PermissionHelper permissionHelper;

    public LeaderAgreePermissionListener(LeaderAgreeActivity activity,
                                         PermissionHelper permissionHelper) {
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    @Override
    public void onRationaleAccepted() {
        permissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenied() {

    }

    @Override
    public void onGranted() {

    }
}
