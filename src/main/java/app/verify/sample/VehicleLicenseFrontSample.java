package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.WrappedOcrProvider;
import ocr.recognition.VehicleLicenseFrontRecognizer;
import app.ocr.result.parse.VehicleLicenseMainParser;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadFirstRecognizer;

public class VehicleLicenseFrontSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        // Same recognizer as TrailerLicenseFrontSample; only the parser differs.
        // WrappedOcrProvider is used here, not the Baidu provider.
        return new PhotoUploadFirstRecognizer<>(new WrappedOcrProvider(new VehicleLicenseFrontRecognizer()), new VehicleLicenseMainParser(), new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        // Same value as TrailerLicenseFrontSample, so the two share a request code.
        return R.mipmap.icon_vehicle_license_front_example;
    }
}
