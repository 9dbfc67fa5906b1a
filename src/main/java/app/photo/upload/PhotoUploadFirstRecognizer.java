/*
 * Uploads the photo first and runs OCR only after the upload succeeds. PictureUploader sends the
 * file under the module type given by RoleType. Its success listener writes the server URL and id
 * onto the photo, then starts OCR with a PhotoRecognitionResultHandler, which parses the result
 * and delivers the photo. A failed upload cancels at once, and OCR never runs.
 */
package app.photo.upload;

import android.content.Context;

import com.fgs.common.entity.PictureInfo;
import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.SelectionCallback;
import app.driver.photoselect.ocr.OcrProvider;
import app.driver.photoselect.role.RoleType;
import app.ocr.result.parse.RecognitionParser;
import app.upload.PictureUploader;
import app.upload.UploadListener;

/**
 * Description:先上传图片，再进行图片识别
 * <p>
 * 1.上传图片
 * 2.回调结果、拿到pictureId
 * 3.ocr
 * 4.解析
 */
public class PhotoUploadFirstRecognizer<T> implements PhotoRecognizer {
    public final OcrProvider recognizer;
    public final RecognitionParser recognitionService;
    public final RoleType moduleProvider;


    public PhotoUploadFirstRecognizer(
        OcrProvider recognizer,
        RecognitionParser recognitionService,
        RoleType moduleProvider
    ) {
        this.recognizer = recognizer;
        this.recognitionService = recognitionService;
        this.moduleProvider = moduleProvider;
    }

    /**
     * 图片识别入口
     *
     * @param context  上下文
     * @param photo    要识别的图片信息
     * @param callback 结果回调
     */
    @Override
    public void recognize(Context context, SelectPhotoInfo photo, SelectionCallback callback) {
        //上传图片
        UploadPictureInfo pictureInfo = new UploadPictureInfo();
        pictureInfo.picturePath = photo.filePath;
        // The upload module comes from the role's driver type, so the same recognizer serves
        // different roles.
        pictureInfo.pictureModule = moduleProvider.getDriverType();
        new PictureUploader(new UploadListener() {
            @Override
            public void onUploadSuccess(UploadPictureInfo pictureUploadInfo, PictureInfo pictureInfo) {
                //上传成功的回调
                photo.pictureUrl = pictureInfo.realFileName;
                photo.pictureId = pictureInfo.id;
                //ocr 解析图片信息
                recognizer.getProvider().recognize(context, photo, new PhotoRecognitionResultHandler(PhotoUploadFirstRecognizer.this, photo, callback));
            }

            @Override
            public void onUploadFailed(UploadPictureInfo pictureUploadInfo) {
                callback.onCancel();
            }
        }).upload(context, pictureInfo);
    }

}
