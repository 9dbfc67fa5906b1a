/*
 * Copies a loaded merchant's bank card details into ChangeBankCardActivity. It keeps the ids on
 * the activity and fills the holder name, card number and branch name views. A null result leaves
 * the screen unchanged.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.ChangeBankCardActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MerchantInfoActivity;

public class ChangeBankCardMerchantCallback implements MerchantInfoActivity.ResultCallback<BusinessMerchantInfo> {

    private final ChangeBankCardActivity activity;

    public ChangeBankCardMerchantCallback(ChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(BusinessMerchantInfo result) {
        if (result != null) {
            // 保存数据
            activity.merchantId = result.merchantId;
            // The result is expected to carry bankCardParam; its contactLine and id are stored on
            // the activity next to merchantId.
            BankCardParamInfo bankCardParam = result.bankCardParam;
            activity.contactLine = bankCardParam.contactLine;
            activity.bankCardId = bankCardParam.id;

            BankCardInfo cardInfo = new BankCardInfo();
            cardInfo.cardusername = result.bankCardParam.bankCertName;
            cardInfo.bankcardno = result.bankCardParam.bankCardNo;

            // The three text views show the same bankCardParam values, with branchName used as the
            // bank name.
            activity.tv_name_text.setText(result.bankCardParam.bankCertName);
            activity.tv_num_text.setText(result.bankCardParam.bankCardNo);
            activity.tv_bank_name_text.setText(result.bankCardParam.branchName);
        }
    }
}
