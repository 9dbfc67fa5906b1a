/*
 * Receives a typed recognition result, or learns that recognition was cancelled.
 */
package app.driver.photoselect.callback;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;

public interface RecognitionCallback<T> {

    void onRecognized(RecognitionInfo<T> result);

    void onCancel();

}
