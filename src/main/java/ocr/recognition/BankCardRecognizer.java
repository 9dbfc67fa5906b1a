/*
 * Recognizes a bank card in a locally stored photo through the OCR SDK singleton. A progress
 * dialog is shown before the asynchronous request and dismissed in both listener branches. A
 * result is wrapped with the photo's file path and passed to onRecognized, while any SDK error is
 * reported as onCancel.
 */
package ocr.recognition;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.RecognitionCallback;
import app.ui.dialog.ProgressDialog;

import java.io.File;

public class BankCardRecognizer implements Recognizer<BankCardResult> {

    @Override
    public void recognize(final Context context, final SelectPhotoInfo photo, final RecognitionCallback<BankCardResult> callback) {
        BankCardParams bankCardParams = new BankCardParams();
        // Only the photo's local filePath is sent, so the file must exist on disk when the request
        // runs.
        bankCardParams.setImageFile(new File(photo.filePath));

        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.show();
        // The SDK instance comes from the application context; the passed context is used only to
        // build the dialog.
        OCR.getInstance(CommonApplication.getContext()).recognizeBankCard(bankCardParams, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult bankCardResult) {
                dialog.dismiss();
                AndroidUtils.logLongInfo("", bankCardResult.toString());
                RecognitionInfo<BankCardResult> info = new RecognitionInfo<>();
                info.info = bankCardResult;
                info.filePath=photo.filePath;
                // A null callback is tolerated: the dialog still closes and the result is simply
                // dropped.
                if (callback != null) {
                    callback.onRecognized(info);
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
