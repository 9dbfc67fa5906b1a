/*
 * Runs OCR and then parsing, with no upload. The provider returned by OcrProvider.getProvider()
 * recognizes the photo, and the RecognitionParser turns that info into a result object. The result
 * is stored in photo.resultInfo before callback.onSelected delivers the photo, so the photo has no
 * pictureId from this path. A cancel at either stage is passed on as callback.onCancel.
 */
package app.photo.upload;

import android.content.Context;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.PhotoCallback;
import app.driver.photoselect.callback.RecognitionCallback;
import app.driver.photoselect.callback.SelectionCallback;
import app.driver.photoselect.ocr.OcrProvider;
import app.ocr.result.parse.RecognitionParser;

/**
 * 带结果的拍照处理类
 */
public class PhotoResultRecognizer<T> implements PhotoRecognizer {
    public OcrProvider recognizer;
    public RecognitionParser recognitionService;

    public PhotoResultRecognizer(OcrProvider recognizer, RecognitionParser recognitionService) {
        this.recognizer = recognizer;
        this.recognitionService = recognitionService;
    }

    @Override
    public void recognize(Context context, SelectPhotoInfo photo, SelectionCallback callback) {
        // getProvider() is called on every recognize call rather than cached, so each call uses
        // whatever provider OcrProvider returns at that moment.
        recognizer.getProvider().recognize(context, photo, new RecognitionCallback() {
            @Override
            public void onRecognized(RecognitionInfo recognitionInfo) {
                //解析图片识别之后的结果
                recognitionService.parse(recognitionInfo, photo, new PhotoCallback() {
                    @Override
                    public void onResult(Object resultInfo) {
                        // resultInfo is set before onSelected so the receiver sees the parsed
                        // result on the photo it gets.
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
        });
    }
}
