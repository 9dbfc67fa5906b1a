/*
 * Entry point for choosing a photo. showDialog stores the callback and context on the strategy and
 * opens an AuthTipDialog wired to the camera and gallery listeners. onActivityResult finishes the
 * camera path. showDialog must run first, because onActivityResult reads the context and callback
 * it stored.
 */
package app.driver.photoselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.SelectionCallback;
import app.photo.upload.PhotoRecognizer;
import app.ui.dialog2.AuthTipDialog;
import app.verify.sample.SampleBase;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

/**
 * The strategy must be a SampleBase, or both methods throw ClassCastException.
 */
public class PhotoPicker {

    public final PhotoStrategy strategy;

    public PhotoPicker(PhotoStrategy strategy) {
        this.strategy = strategy;
    }

    public void showDialog(Context context, SelectionCallback callback) {
        SampleBase photoStrategy = (SampleBase) strategy;
        photoStrategy.callback = callback;
        photoStrategy.context = context;
        AuthTipDialog dialog = new AuthTipDialog(context);
        dialog.takePhotoListener = new CameraClickListener(photoStrategy, dialog, context);
        dialog.selectPhotoListener = new GalleryClickListener(photoStrategy, dialog, context, callback);
        // The dialog shows the strategy's example image.
        dialog.imageResId = photoStrategy.getExampleImageRes();
        dialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SampleBase photoStrategy = (SampleBase) strategy;
        // Only request code 222 from CameraClickListener is handled. Other codes, a non-OK result
        // or null data are ignored.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK && data != null) {
            // The camera screen writes the photo to the app's save file
            String filePath = AndroidUtils.getFilesDirFile(CommonApplication.getContext()).getAbsolutePath();
            SelectPhotoInfo info = new SelectPhotoInfo();
            info.filePath = filePath;
            PhotoRecognizer handler = photoStrategy.getResultHandler();
            // Without a recognizer, the unprocessed selection goes straight to the caller's
            // callback.
            if (handler != null) {
                handler.recognize(photoStrategy.context, info, photoStrategy.callback);
            } else {
                photoStrategy.callback.onSelected(info);
            }
        }
    }

}
