/*
 * Runnable that hands a prepared RecognitionInfo to the callback's onRecognized when run. Posting
 * it to the UI thread delivers the result there. The callback must be non-null.
 */
package ocr.recognition;

import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;

import app.driver.photoselect.callback.RecognitionCallback;

public class ResultDispatcher implements Runnable {
    public final RecognitionCallback callback;
    public final RecognitionInfo info;

    public ResultDispatcher(RoadTransportRecognizer recognizer, RecognitionCallback callback, RecognitionInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        callback.onRecognized(info);
    }
}
