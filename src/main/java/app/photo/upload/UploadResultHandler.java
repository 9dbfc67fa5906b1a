/*
 * Upload listener used by PhotoUploadProcessor. On success it stores the server picture id on the
 * photo and delivers it. On failure it cancels. Unlike PhotoUploadCallback, it leaves resultInfo
 * alone.
 */
package app.photo.upload;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.SelectionCallback;
import app.upload.UploadListener;

/**
 * 上传之后的结果回调
 */
public class UploadResultHandler implements UploadListener {
    public final SelectPhotoInfo photo;
    public final SelectionCallback callback;

    /**
     * The processor argument is not stored; only the photo and the callback are kept.
     */
    public UploadResultHandler(PhotoUploadProcessor photoUploadProcessor, SelectPhotoInfo photo,
                               SelectionCallback callback) {
        this.photo = photo;
        this.callback = callback;
    }

    @Override
    public void onUploadSuccess(UploadPictureInfo pictureUploadInfo, PictureInfo pictureInfo) {
        photo.pictureId = pictureInfo.id;
        callback.onSelected(photo);
    }

    @Override
    public void onUploadFailed(UploadPictureInfo pictureUploadInfo) {
        callback.onCancel();
    }
}
