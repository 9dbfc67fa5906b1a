/*
 * Storage permission callback that leads into picking a picture to upload. Accepting the rationale
 * requests WRITE_EXTERNAL_STORAGE. Once access is granted, it sets the fragment's picker to one
 * picture in single mode and opens the gallery, and the chosen picture's path goes to
 * MineFragment.uploadPicture. Denial is not handled.
 */
package app.ui.main;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import app.picture.ui.MediaPickerHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import java.util.List;

public class StoragePermissionListener implements PermissionCallback {

    public final MineFragment fragment;
    public final PermissionHelper permissionRequest;

    public StoragePermissionListener(MineFragment fragment, PermissionHelper permissionRequest) {
        this.fragment = fragment;
        this.permissionRequest = permissionRequest;
    }

    @Override
    public void onRationaleAccepted() {
        permissionRequest.requestPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onGranted() {
        // refreshConfig is the fragment's own MediaPickerHelper, so the limits set below stay on
        // it for later uses too.
        MediaPickerHelper pickerHelper = fragment.refreshConfig;
        FragmentActivity activity = fragment.getActivity();
        MediaPickerHelper.PickerCallback callback = new MediaPickerHelper.PickerCallback() {
            @Override
            public void onPathSelected(String picturePath) {
                MineFragment.uploadPicture(fragment, picturePath);
            }

            @Override
            public void onMediaSelected(List<LocalMedia> selectList) {

            }

            @Override
            public void onMediaMoved(List<LocalMedia> media, int position) {

            }
        };
        // Pick a single picture
        PictureSelector selector = PictureSelector.create(activity);
        // Both limits are set before openGallery so that this call uses them.
        pickerHelper.maxSelectNum = 1;
        pickerHelper.selectionMode = 1;
        pickerHelper.openGallery(selector, callback);
    }

    @Override
    public void onDenied() {

    }
}
