package ocr.recognition;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.driver.photoselect.callback.RecognitionCallback;
import app.ui.dialog.ProgressDialog;

import java.io.File;

/**
 * Recognizes the back face of an ID card from a local photo through the OCR SDK. The request is
 * built with the side string, direction detection and a fixed quality of 20. A progress dialog
 * spans the asynchronous call. A non-null result is wrapped with the file path for onRecognized,
 * and an error becomes onCancel.
 */
public class IdCardBackRecognizer implements Recognizer<IDCardResult> {

    @Override
    public void recognize(final Context context, final SelectPhotoInfo photo, final RecognitionCallback<IDCardResult> callback) {
        IDCardParams idCardParams = new IDCardParams();
        idCardParams.setImageFile(new File(photo.filePath));
        // The side string tells the SDK which face to parse. This class and IdCardFrontRecognizer
        // differ only in this value.
        idCardParams.setIdCardSide("back");
        // 设置方向检测
        idCardParams.setDetectDirection(true);
        // 设置图像参数压缩质量
        idCardParams.setImageQuality(20);
        // The dialog is created from the caller's context, so that context must be able to host a
        // dialog.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        OCR.getInstance(CommonApplication.getContext()).recognizeIDCard(idCardParams, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult idCardResult) {
                dialog.dismiss();
                // A null result closes the dialog without calling either callback method.
                if (idCardResult != null) {
                    RecognitionInfo<IDCardResult> info = new RecognitionInfo<>();
                    info.info = idCardResult;
                    info.filePath=photo.filePath;
                    if (callback != null) {
                        callback.onRecognized(info);
                    }
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                // The OCRError details are not passed on; the caller only learns that recognition
                // ended without data.
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
