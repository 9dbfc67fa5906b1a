package app.driver.core.mvp.ui.listener.bank.gm;

import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;

import app.driver.photoselect.callback.SelectionCallback;

/**
 * 获取银行卡照片回调
 */
public class BankCardPhotoCallback implements SelectionCallback<BankCardInfo> {

    public final GMMerchantInActivity activity;

    public BankCardPhotoCallback(GMMerchantInActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the recognized card number is copied into the payment number field. Cancelling leaves
     * the field unchanged.
     */
    @Override
    public void onSelected(SelectPhotoInfo<BankCardInfo> result) {
        activity.mPaymentNumberInputItemView.setContent(result.resultInfo.bankcardno);
    }

    @Override
    public void onCancel() {

    }
}
