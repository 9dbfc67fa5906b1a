/*
 * Configures capture of the ID card back for the driver role. Baidu OCR runs with
 * IdCardBackRecognizer, and its output goes to IdCardBackParser, then into PhotoUploadRecognizer
 * with DriverRole. The camera uses the bank card configurer, and the back-side example image is
 * shown.
 */
package app.verify.sample;

import com.lanbefen.welrarel.R;

import ocr.camera.intent.BankCardIntentConfigurer;
import ocr.camera.intent.IntentConfigurer;
import app.driver.photoselect.ocr.BaiduOcrProvider;
import ocr.recognition.IdCardBackRecognizer;
import app.ocr.result.parse.IdCardBackParser;
import app.driver.photoselect.role.DriverRole;
import app.photo.upload.PhotoRecognizer;
import app.photo.upload.PhotoUploadRecognizer;

public class IdCardBackSample extends SampleBase {

    @Override
    public IntentConfigurer getUiConfig() {
        return new BankCardIntentConfigurer();
    }

    @Override
    public PhotoRecognizer getResultHandler() {
        return new PhotoUploadRecognizer<>(new BaiduOcrProvider(new IdCardBackRecognizer()), new IdCardBackParser(), new DriverRole());
    }

    @Override
    public int getExampleImageRes() {
        return R.mipmap.icon_id_card_back_example;
    }
}
