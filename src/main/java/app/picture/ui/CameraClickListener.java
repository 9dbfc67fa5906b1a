/*
 * Opens the helper's picker gallery when the grid's camera cell is clicked. It builds the selector
 * from the held fragment and passes the helper's own callback field, read at click time, as the
 * result handler.
 */
package app.picture.ui;

import com.luck.picture.lib.PictureSelector;

import androidx.fragment.app.Fragment;

/**
 * 单独抽出来的相机点击监听类
 */
public class CameraClickListener implements MediaGridAdapter.CameraClickCallback {
    public final MediaPickerHelper picker;
    public final Fragment activity;

    public CameraClickListener(MediaPickerHelper picker, Fragment fragmentActivity) {
        this.picker = picker;
        this.activity = fragmentActivity;
    }

    @Override
    public void onCameraClick() {
        // 打开相册
        picker.openGallery(
                PictureSelector.create(activity),
                picker.callback
        );
    }
}
