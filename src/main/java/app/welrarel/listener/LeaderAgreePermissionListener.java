package app.welrarel.listener;

import android.Manifest;

import app.common.permission.PermissionCallback;
import app.common.permission.PermissionHelper;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

public class LeaderAgreePermissionListener implements PermissionCallback {

    private final LeaderAgreeActivity activity;
    private final PermissionHelper permissionHelper;

    public LeaderAgreePermissionListener(LeaderAgreeActivity activity,
                                         PermissionHelper permissionHelper) {
        this.activity = activity;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Only write access to external storage is requested. This callback takes no action on denial
     * or grant.
     */
    @Override
    public void onPermissionRequest() {
        permissionHelper.request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionDenied() {

    }

    @Override
    public void onPermissionGranted() {

    }
}
