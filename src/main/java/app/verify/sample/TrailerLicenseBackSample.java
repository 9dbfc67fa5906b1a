/*
 * Configures trailer license back capture for the vehicle role. It reuses the vehicle license back
 * recognizer through WrappedOcrProvider, so the trailer-specific handling lies only in
 * TrailerLicenseDeputyParser. PhotoUploadFirstRecognizer combines these with DriverCarRole, and
 * the example image is the vehicle license back one.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.WrappedOcrProvider;
import ocr.recognition.VehicleLicenseBackRecognizer;
import app.ocr.result.parse.TrailerLicenseDeputyParser;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadFirstRecognizer;

public class TrailerLicenseBackSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadFirstRecognizer<>(new WrappedOcrProvider(new VehicleLicenseBackRecognizer()), new TrailerLicenseDeputyParser(), new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_vehicle_license_back_example;
    }
}
