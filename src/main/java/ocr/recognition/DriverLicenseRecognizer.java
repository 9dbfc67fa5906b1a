package ocr.recognition;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.driverLicense.DriverLicenseResult;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.driverLicense.DriverLicenseResultParser;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.RecognitionCallback;
import app.ui.dialog.ProgressDialog;

import java.io.File;

/**
 * Reads a driving licence from a local photo. The OCR SDK returns a raw response, and its JSON is
 * parsed here into DriverLicenseResult. The progress dialog opened before the request closes on a
 * non-null response or on an SDK error. A parsed result goes to onRecognized with the photo's file
 * path, and an SDK error goes to onCancel.
 */
public class DriverLicenseRecognizer implements Recognizer<DriverLicenseResult> {

    @Override
    public void recognize(final Context context, final SelectPhotoInfo photo, final RecognitionCallback<DriverLicenseResult> callback) {
        OcrRequestParams ocrRequestParams = new OcrRequestParams();
        ocrRequestParams.setImageFile(new File(photo.filePath));

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        // Unlike the ID and bank card calls, this SDK call yields a generic OcrResponseResult, so
        // the typed result has to be built from getJsonRes.
        OCR.getInstance(CommonApplication.getContext()).recognizeDrivingLicense(ocrRequestParams, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult ocrResponseResult) {
                // The dismiss and both callback paths sit inside this branch, so a null response
                // produces neither onRecognized nor onCancel.
                if (ocrResponseResult != null) {
                    dialog.dismiss();
                    AndroidUtils.logLongInfo("", ocrResponseResult.getJsonRes());
                    DriverLicenseResult result = null;
                    try {
                        // The parser signals malformed JSON by throwing OCRError. In that case
                        // result stays null, and the check below then skips onRecognized.
                        result = new DriverLicenseResultParser().parse(ocrResponseResult.getJsonRes());
                        AndroidUtils.logLongInfo("", result.toString());
                    } catch (OCRError e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                    // When parsing fails the callback gets onCancel instead of onRecognized.
                    if (result != null) {
                        // The info carries both the parsed result and the source filePath, so the
                        // receiver can show or upload the same image.
                        RecognitionInfo<DriverLicenseResult> info = new RecognitionInfo<>();
                        info.info = result;
                        info.filePath=photo.filePath;
                        if (callback != null) {
                            callback.onRecognized(info);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                // Every SDK error, whatever its code, is reported to the caller only as a cancel.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
