/*
 * Configures the vehicle head photo. It is the only sample here using the general camera screen
 * rather than a card-shaped one, and its DriverCarRole upload processor runs no OCR step.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.GeneralIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadProcessor;

public class VehicleHeadSample extends SampleBase {
    /**
     * Public and mutable; getExampleImageRes reads it on every call, so reassigning it changes the
     * code.
     */
    public int iconRes = R.mipmap.icon_vehicle_head_example;

    @Override
    public IntentConfigurer getUiConfig() {
        return new GeneralIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadProcessor(new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        // The value defaults to the vehicle head example image unless a caller has reassigned
        // iconRes.
        return iconRes;
    }
}
