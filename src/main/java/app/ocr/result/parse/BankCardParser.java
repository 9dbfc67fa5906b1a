/*
 * Turns a bank-card OCR result into a BankCardInfo that holds the card number with its spaces
 * removed, and reports it through the PhotoCallback. A missing recognition result instead shows a
 * toast and cancels.
 */
package app.ocr.result.parse;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import app.driver.photoselect.callback.PhotoCallback;

import com.baidu.ocr.sdk.model.BankCardResult;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;

public class BankCardParser implements RecognitionParser<BankCardResult, BankCardInfo> {
    @Override
    public void parse(RecognitionInfo<BankCardResult> info, SelectPhotoInfo selectPhotoInfo, PhotoCallback<BankCardInfo> callback) {
        // If either the wrapper or its payload is null, nothing was recognised, so the user is
        // asked to retry and onCancel is the only callback fired.
        if (info == null || info.info == null) {
            AndroidUtils.showToast("不是银行卡图片或图片太模糊，请重试");
            callback.onCancel();
        }else {
            BankCardResult result = info.info;
            BankCardInfo bankCardInfo = new BankCardInfo();
            // When the number is absent, bankcardno stays unset but onResult still fires with an
            // otherwise empty info. Example: "6222 0200 1234" becomes "622202001234".
            if (result.getBankCardNumber()!=null){
                String bankCardNumber = result.getBankCardNumber();
                String result1 = "";
                if (!TextUtils.isEmpty(bankCardNumber)){
                    result1 = bankCardNumber.replaceAll(" ", "");
                }
                bankCardInfo.bankcardno = result1;
                AndroidUtils.logLongInfo("银行卡号：",result1);
            }
            callback.onResult(bankCardInfo);
        }

    }
}
