/*
 * Runs when a dialog's confirm button is pressed on the bank card info screen. It checks that the
 * screen holds a merchant id and a createBy value. It then sends a delete-bank-card request that
 * uses createBy as the userId. BankCardInfoResponseCallback handles the reply and closes the
 * screen on success.
 */
package app.welrarel.listener;

import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import java.util.HashMap;

import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/**
 * 银行卡信息界面——确认按钮回调
 */
public class BankCardInfoSubmitListener implements AlertDialog.ConfirmDialogListener {
    public final BankCardInfoActivity activity;

    public BankCardInfoSubmitListener(BankCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        // TextUtils.isEmpty treats both null and "" as missing. Either failed check shows a toast
        // and sends nothing.
        if (TextUtils.isEmpty(activity.merchantId)) {
            AndroidUtils.showToast("商户号不存在");
            return;
        }
        if (TextUtils.isEmpty(activity.createBy)) {
            AndroidUtils.showToast("银行卡信息有误");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", activity.createBy);

        RequestHelper presenter = activity.presenter;
        // Ties the request to the activity's lifecycle through rxlifecycle2, so the stream ends
        // with the screen.
        com.trello.rxlifecycle2.LifecycleTransformer lifecycle = activity.bindToLifecycle();
        BankCardInfoResponseCallback callback = new BankCardInfoResponseCallback(activity);
        presenter.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).deleteBankCardByUserId(params), callback, lifecycle, true, true);
    }
}
