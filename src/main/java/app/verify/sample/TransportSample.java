/*
 * Configures road transport permit capture for the vehicle role. Among these samples it alone
 * wraps its recognizer in PlainOcrProvider rather than the Baidu or wrapped provider.
 * RoadTransportParser reads the result, and PhotoUploadRecognizer ties it to DriverCarRole.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.PlainOcrProvider;
import ocr.recognition.RoadTransportRecognizer;
import app.ocr.result.parse.RoadTransportParser;
import app.driver.photoselect.role.DriverCarRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadRecognizer;

public class TransportSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadRecognizer<>(new PlainOcrProvider(new RoadTransportRecognizer()), new RoadTransportParser(), new DriverCarRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_transport_example;
    }
}
