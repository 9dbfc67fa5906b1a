/*
 * Configures bank card capture with the hint camera screen. Baidu OCR runs with the bank card
 * recognizer and feeds BankCardParser, and no example image is given.
 */
package app.verify.sample;

import ocr.camera.intent.BankCardHintIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.BaiduOcrProvider;
import ocr.recognition.BankCardRecognizer;
import app.ocr.result.parse.BankCardParser;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoResultRecognizer;

public class BankCardSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardHintIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoResultRecognizer<>(new BaiduOcrProvider(new BankCardRecognizer()), new BankCardParser());
    }

    @Override
    public int getExampleImageRes() {
        // Android never assigns 0 as a resource id, so this value names no image.
        return 0;
    }
}
