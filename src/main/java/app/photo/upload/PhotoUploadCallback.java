/*
 * Ends the recognize-then-upload flow. On upload success it records the server picture id and the
 * parsed result on the photo and then delivers the photo. On failure it cancels, so the parsed
 * result is never attached.
 */
package app.photo.upload;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.SelectionCallback;
import app.upload.UploadListener;

/**
 *上传回调
 */
public class PhotoUploadCallback implements UploadListener {
    public final SelectPhotoInfo photo;
    public final Object resultInfo;
    public final SelectionCallback callback;

    /**
     * The recognizer argument is not stored; only the photo, the parsed result and the callback
     * are kept.
     */
    public PhotoUploadCallback(PhotoUploadRecognizer photoUploadRecognizer, SelectPhotoInfo photo, Object resultInfo, SelectionCallback callback) {
        this.photo = photo;
        this.resultInfo = resultInfo;
        this.callback = callback;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo pictureUploadInfo, PictureInfo pictureInfo
    ) {
        photo.pictureId = pictureInfo.id;
        photo.resultInfo = resultInfo;
        callback.onSelected(photo);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo pictureUploadInfo) {
        callback.onCancel();
    }
}
