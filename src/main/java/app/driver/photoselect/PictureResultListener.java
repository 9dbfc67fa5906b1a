/*
 * Receives the gallery picker's result for one strategy. Only onPathSelected acts. It wraps the
 * path in a SelectPhotoInfo and sends it through the strategy's recognizer, or directly to the
 * callback when there is none, the same routing PhotoPicker.onActivityResult uses for camera
 * photos.
 */
package app.driver.photoselect;

import android.content.Context;

import app.driver.photoselect.callback.SelectionCallback;
import app.photo.upload.PhotoRecognizer;
import app.picture.ui.MediaPickerHelper;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import java.util.List;

public class PictureResultListener implements MediaPickerHelper.PickerCallback {

    public final PhotoStrategy strategy;
    public final Context context;
    public final SelectionCallback callback;

    public PictureResultListener(PhotoStrategy strategy, Context context,
                                 SelectionCallback callback) {
        this.strategy = strategy;
        this.context = context;
        this.callback = callback;
    }

    /**
     * List and move events are ignored; only the single chosen path matters here.
     */
    @Override
    public void onMediaSelected(List<LocalMedia> result) {
    }

    @Override
    public void onMediaMoved(List<LocalMedia> result, int position) {
    }

    @Override
    public void onPathSelected(String path) {
        final SelectPhotoInfo info = new SelectPhotoInfo();
        info.filePath = path;
        // The handler is fetched on each call, so a null result simply skips recognition.
        final PhotoRecognizer handler = strategy.getResultHandler();
        if (handler != null) {
            handler.recognize(context, info, callback);
        } else {
            callback.onSelected(info);
        }
    }

}
