package app.photo.upload;

import android.content.Context;

import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.SelectionCallback;

/**
 * Handles one selected photo. Implementations finish by calling either onSelected or onCancel on
 * the callback.
 */
public interface PhotoRecognizer {

    /**
     * 识别图片
     *
     * @param context  上下文
     * @param photo    要识别的图片信息
     * @param callback 结果回调
     */
    void recognize(Context context, SelectPhotoInfo photo,SelectionCallback callback);
}
