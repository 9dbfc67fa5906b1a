/*
 * On dialog confirm, puts the bank card screen's merchant id into a new MerchantInfo and asks the
 * merchant router to open the merchant edit screen with it. No other MerchantInfo field is set.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.model.enty.MerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import app.merchant.route.MerchantNavigator;
import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * 银行卡信息界面——商户按钮回调
 */
public class BankCardMerchantListener implements AlertDialog.ConfirmDialogListener {
    public final BankCardInfoActivity activity;

    public BankCardMerchantListener(BankCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        MerchantInfo merchantInfo = new MerchantInfo();
        // The id is passed on as is, even when it is null or empty.
        merchantInfo.merchantId = activity.merchantId;

        MerchantNavigator.Holder.INSTANCE.router.openMerchantEdit(activity, merchantInfo);
    }
}
