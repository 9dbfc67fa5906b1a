/*
 * Runs OCR, then parsing, then upload, and reports the photo only after all three succeed. The
 * parsed result is kept in a PhotoUploadCallback rather than written to the photo straight away.
 * That callback attaches the result and the server pictureId together on upload success. A cancel
 * or failure at any of the three stages is turned into callback.onCancel.
 */
package app.photo.upload;

import android.content.Context;

import com.fgs.common.entity.UploadPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.PhotoCallback;
import app.driver.photoselect.callback.RecognitionCallback;
import app.driver.photoselect.callback.SelectionCallback;
import app.driver.photoselect.ocr.OcrProvider;
import app.driver.photoselect.role.RoleType;
import app.ocr.result.parse.RecognitionParser;
import app.upload.PictureUploader;

//ocr识别后进行保存
public class PhotoUploadRecognizer<T> implements PhotoRecognizer {
    public OcrProvider recognizer;
    public RecognitionParser recognitionService;
    public RoleType moduleProvider;

    public PhotoUploadRecognizer(
            OcrProvider recognizer,
            RecognitionParser recognitionService,
            RoleType moduleProvider
    ) {
        this.recognizer = recognizer;
        this.recognitionService = recognitionService;
        this.moduleProvider = moduleProvider;
    }

    @Override
    public void recognize(Context context, SelectPhotoInfo photo, SelectionCallback callback) {
        // The provider is fetched fresh from OcrProvider on each call.
        recognizer.getProvider().recognize(context, photo, new RecognitionCallback() {
            @Override
            public void onRecognized(RecognitionInfo recognitionInfo) {
                //解析图片识别之后的结果
                recognitionService.parse(recognitionInfo, photo, new PhotoCallback() {
                    @Override
                    public void onResult(Object resultInfo) {
                        //上传解析图片的信息
                        UploadPictureInfo pictureInfo = new UploadPictureInfo();
                        pictureInfo.picturePath = photo.filePath;
                        pictureInfo.pictureModule = moduleProvider.getDriverType();
                        // resultInfo is passed along rather than set on the photo here, so if the
                        // upload fails the photo is not given the parsed result.
                        new PictureUploader(new PhotoUploadCallback(PhotoUploadRecognizer.this, photo, resultInfo, callback)).upload(context, pictureInfo);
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
        });
    }
}
