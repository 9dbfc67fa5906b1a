/*
 * Contract implemented by the parsers in this package: convert a recognition result of type T into
 * C and report it through the callback.
 */
package app.ocr.result.parse;

import app.driver.photoselect.callback.PhotoCallback;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

public interface RecognitionParser<T, C> {
    void parse(RecognitionInfo<T> info, SelectPhotoInfo selectPhotoInfo, PhotoCallback<C> callback);
}
