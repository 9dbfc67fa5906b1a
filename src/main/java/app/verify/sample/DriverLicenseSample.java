/*
 * Configures driver license capture for the driver role. The handler runs Baidu OCR with
 * DriverLicenseRecognizer, hands the result to DriverLicenseParser and pairs it with DriverRole.
 * The camera screen is the bank card configurer that the ID card samples also use.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.BaiduOcrProvider;
import ocr.recognition.DriverLicenseRecognizer;
import app.ocr.result.parse.DriverLicenseParser;
import app.driver.photoselect.role.DriverRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadRecognizer;

public class DriverLicenseSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadRecognizer<>(new BaiduOcrProvider(new DriverLicenseRecognizer()), new DriverLicenseParser(), new DriverRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_driver_license_example;
    }
}
