/*
 * Runs when the user confirms the withdraw dialog for one row. It checks that a merchant id has
 * been loaded, converts the row's amount to a whole number of hundredths and sends the apply
 * request. WithdrawApplyCallback handles the reply.
 */
package app.withdraw.callback;

import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawInfo;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawListActivity;

import app.api.ApiService;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import com.hjq.toast.ToastUtils;
import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

import java.math.BigDecimal;
import java.util.HashMap;

public class WithdrawSubmitListener implements AlertDialog.ConfirmDialogListener {

    public final WithdrawListActivity activity;
    public final WithdrawInfo withdrawInfo;
    public final int position;

    public WithdrawSubmitListener(WithdrawListActivity activity, WithdrawInfo withdrawInfo, int position) {
        this.activity = activity;
        this.withdrawInfo = withdrawInfo;
        this.position = position;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton action) {
        WithdrawListActivity activity = this.activity;
        WithdrawInfo withdrawInfo = this.withdrawInfo;

        // MerchantInfoCallback fills merchantId. Without it, no request is sent.
        if (TextUtils.isEmpty(activity.merchantId)) {
            ToastUtils.show("");
        } else {
            // A blank amount is sent as 0 instead of failing the BigDecimal parse. Any other
            // non-numeric text still throws NumberFormatException.
            if (TextUtils.isEmpty(withdrawInfo.amount)) {
                withdrawInfo.amount = "0";
            }

            // the amount is sent scaled by 100 as an integer
            String totalAmount = "" + new BigDecimal(withdrawInfo.amount).multiply(new BigDecimal("100")).intValue();

            HashMap<String, String> params = new HashMap<>();
            params.put("merchantId", activity.merchantId);
            params.put("totalAmount", totalAmount);
            params.put("orderNo", withdrawInfo.order_no);

            RequestHelper requestHelper = activity.presenter;
            // Ties the request to the activity's lifecycle through RxLifecycle.
            com.trello.rxlifecycle2.LifecycleTransformer lifecycle = activity.bindToLifecycle();
            WithdrawApplyCallback callback = new WithdrawApplyCallback(activity);

            requestHelper.request(activity,
                    RetrofitManager.getInstance().retrofit.create(ApiService.class).withdrawApply(params),
                    callback, lifecycle, true, false);
        }
    }

}
