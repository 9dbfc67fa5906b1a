/*
 * Configures trailer license front capture for the vehicle role. It reuses the vehicle license
 * front recognizer through WrappedOcrProvider, so the trailer-specific handling lies only in
 * TrailerLicenseMainParser. PhotoUploadFirstRecognizer combines these with DriverCarRole, and the
 * example image is the vehicle license front one.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.WrappedOcrProvider;
import ocr.recognition.VehicleLicenseFrontRecognizer;
import app.ocr.result.parse.TrailerLicenseMainParser;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadFirstRecognizer;

public class TrailerLicenseFrontSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadFirstRecognizer<>(new WrappedOcrProvider(new VehicleLicenseFrontRecognizer()), new TrailerLicenseMainParser(), new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_vehicle_license_front_example;
    }
}
