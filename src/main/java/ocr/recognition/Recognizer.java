package ocr.recognition;

import android.content.Context;

import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.RecognitionCallback;

/**
 * Recognizes one selected photo and reports the outcome through the callback.
 */
public interface Recognizer<T> {
    /**
     * 识别图片中的内容
     *
     * @param context  上下文
     * @param filePath 图片
     * @param callback 回调
     */
    void recognize(final Context context, final SelectPhotoInfo filePath, final RecognitionCallback<T> callback);
}
