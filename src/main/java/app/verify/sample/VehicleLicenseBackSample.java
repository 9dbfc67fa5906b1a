package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadProcessor;

public class VehicleLicenseBackSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        // No OCR provider or parser is passed, only DriverCarRole.
        return new PhotoUploadProcessor(new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        // Same resource id as the guide and trailer back samples, so they share a request code.
        return R.mipmap.icon_vehicle_license_back_example;
    }
}
