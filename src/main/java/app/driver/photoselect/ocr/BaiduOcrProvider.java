/*
 * Holds a Recognizer and starts OCR access-token initialization with the application context when
 * constructed. OcrTokenListener reports the result.
 */
package app.driver.photoselect.ocr;

import com.baidu.ocr.sdk.OCR;
import com.fgs.common.application.CommonApplication;

import ocr.recognition.Recognizer;

public class BaiduOcrProvider implements OcrProvider {

    public Recognizer provider;

    public BaiduOcrProvider(Recognizer provider) {
        this.provider = provider;
        // Each new instance sends its own token request.
        OCR.getInstance(CommonApplication.getContext())
                .initAccessToken(new OcrTokenListener(this), CommonApplication.getContext());
    }

    @Override
    public Recognizer getProvider() {
        return provider;
    }
}
