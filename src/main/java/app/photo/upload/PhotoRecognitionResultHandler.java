/*
 * Carries on the upload-first flow once OCR has finished. The recognized info is passed to the
 * owning recognizer's parser, and the parsed object is stored on the photo before the photo is
 * handed to the selection callback. A cancel from OCR or from parsing is forwarded as
 * callback.onCancel.
 */
package app.photo.upload;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.PhotoCallback;
import app.driver.photoselect.callback.RecognitionCallback;
import app.driver.photoselect.callback.SelectionCallback;

public class PhotoRecognitionResultHandler implements RecognitionCallback {
    /**
     * Only recognitionService is read from the recognizer. The photo it receives already has
     * pictureId and pictureUrl set from the earlier upload.
     */
    public final PhotoUploadFirstRecognizer recognizer;
    public final SelectPhotoInfo photo;
    public final SelectionCallback callback;

    public PhotoRecognitionResultHandler(PhotoUploadFirstRecognizer recognizer, SelectPhotoInfo photo, SelectionCallback callback) {
        this.recognizer = recognizer;
        this.photo = photo;
        this.callback = callback;
    }

    @Override
    public void onRecognized(RecognitionInfo recognitionInfo) {
        recognizer.recognitionService.parse(recognitionInfo, photo, new PhotoCallback() {
            @Override
            public void onResult(Object resultInfo) {
                // The result is stored before onSelected so the receiver finds it on the photo.
                photo.resultInfo = resultInfo;
                callback.onSelected(photo);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }
        });
    }

    @Override
    public void onCancel() {
        callback.onCancel();
    }
}
