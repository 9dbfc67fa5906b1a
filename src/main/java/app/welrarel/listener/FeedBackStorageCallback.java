/*
 * Handles the storage-write permission flow for the feedback screen, acting through the activity's
 * public permissionHelper and select_empty fields.
 */
package app.welrarel.listener;

import android.Manifest;
import android.view.View;

import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;

import app.common.base.permission.PermissionCallback;

public class FeedBackStorageCallback implements PermissionCallback {
    public final FeedBackActivity activity;
    public FeedBackStorageCallback(FeedBackActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRationaleAccepted() {
        // Accepting the rationale asks for WRITE_EXTERNAL_STORAGE again through the activity's own
        // helper.
        activity.permissionHelper.requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onGranted() {
        activity.select_empty.setVisibility(View.GONE);
    }

    @Override
    public void onDenied() {
        // A denial hides select_empty just as a grant does, so both outcomes leave the view in the
        // same state.
        activity.select_empty.setVisibility(View.GONE);
    }
}
