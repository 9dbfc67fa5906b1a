/*
 * Only uploads the photo, with no OCR or parsing. It takes the file path and the role's driver
 * type as the upload module. UploadResultHandler then stores the returned pictureId and delivers
 * the photo, or cancels if the upload fails.
 */
package app.photo.upload;

import android.content.Context;

import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.SelectionCallback;
import app.driver.photoselect.role.RoleType;
import app.upload.PictureUploader;

/**
 * 图片处理 ---》添加图片、
 */
public class PhotoUploadProcessor implements PhotoRecognizer {
    public RoleType moduleProvider;

    public PhotoUploadProcessor(RoleType moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    @Override
    public void recognize(Context context, SelectPhotoInfo photo, SelectionCallback callback) {
        //保存和上传图片
        UploadPictureInfo pictureInfo = new UploadPictureInfo();
        pictureInfo.picturePath = photo.filePath;
        pictureInfo.pictureModule = moduleProvider.getDriverType();
        // A new uploader and handler are created for each call, so calls share no upload state.
        new PictureUploader(new UploadResultHandler(this, photo, callback)).upload(context, pictureInfo);
    }
}
