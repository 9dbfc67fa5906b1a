/*
 * Handles the gallery option of the photo dialog. It dismisses the dialog and asks for storage
 * write permission. Once permission is granted, it opens the media picker for exactly one image,
 * with no crop or compression. The chosen path goes to PictureResultListener, which passes it to
 * the strategy's recognizer or straight to the callback. A plain denial does nothing, and a
 * permanent denial shows the permission tip.
 */
package app.driver.photoselect;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.driver.photoselect.callback.SelectionCallback;
import app.picture.ui.MediaPickerHelper;
import app.ui.dialog2.AuthTipDialog;

import com.luck.picture.lib.PictureSelector;

import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;

public class GalleryClickListener implements View.OnClickListener {

    public final AuthTipDialog dialog;
    public final Context context;
    public final PhotoStrategy strategy;
    public final SelectionCallback callback;

    public GalleryClickListener(PhotoStrategy strategy, AuthTipDialog dialog, Context context,
                                SelectionCallback callback) {
        this.strategy = strategy;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A fresh helper serves each click, unlike the camera path, which reuses the strategy's
        // PermissionHolder.
        final PermissionHelper helper = new PermissionHelper();
        helper.request(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {

            @Override
            public void onDenied() {
            }

            @Override
            public void onDeniedForever() {
                helper.showPermissionTip(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onGranted() {
                MediaPickerHelper pickerHelper = new MediaPickerHelper();
                // With crop and compress off, the picker reports the original file path.
                pickerHelper.enableCrop = false;
                pickerHelper.enableCompress = false;
                // context must be an Activity, or this cast throws ClassCastException.
                Activity activity = (Activity) context;
                PictureResultListener listener = new PictureResultListener(strategy, context, callback);
                PictureSelector selector = PictureSelector.create(activity);
                // Minimum and maximum both set to 1, so exactly one image is returned.
                pickerHelper.maxSelectNum = 1;
                pickerHelper.minSelectNum = 1;
                pickerHelper.openGallery(selector, listener);
            }
        });
    }

}
