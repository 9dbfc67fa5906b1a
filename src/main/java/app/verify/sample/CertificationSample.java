/*
 * Configures the certification photo: the bank card camera screen, a DriverRole upload processor
 * and the certification example image.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.role.DriverRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadProcessor;

public class CertificationSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        // Unlike the OCR samples, this handler wraps no recognizer or parser.
        return new PhotoUploadProcessor(new DriverRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_certification_example;
    }
}
