package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.WrappedOcrProvider;
import ocr.recognition.VehicleLicenseBackRecognizer;
import app.ocr.result.parse.VehicleLicenseDeputyParser;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadFirstRecognizer;

public class VehicleLicenseBackGuideSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        // Same recognizer as TrailerLicenseBackSample; only the parser differs.
        // WrappedOcrProvider is used here, not the Baidu provider.
        return new PhotoUploadFirstRecognizer<>(new WrappedOcrProvider(new VehicleLicenseBackRecognizer()), new VehicleLicenseDeputyParser(), new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        // Same value as VehicleLicenseBackSample and TrailerLicenseBackSample, so the request
        // code is shared.
        return R.mipmap.icon_vehicle_license_back_example;
    }
}
