/*
 * Opens ToPayActivity from OrderDetailActivity when a pay dialog's confirm button is pressed,
 * passing on the pay list number and amount given to the constructor.
 */
package app.welrarel.listener;

import android.os.Bundle;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

public class PayConfirmListener implements AlertDialog.ConfirmDialogListener {

    private final OrderDetailActivity activity;
    private final String payListNum;
    private final String moneyNum;

    public PayConfirmListener(OrderDetailActivity activity, String payListNum, String moneyNum) {
        this.activity = activity;
        this.payListNum = payListNum;
        this.moneyNum = moneyNum;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        Bundle bundle = new Bundle();
        // ToPayActivity gets both values in one Bundle under the keys payListNum and moneyNum.
        bundle.putString("payListNum", payListNum);
        bundle.putString("moneyNum", moneyNum);
        activity.openActivity(ToPayActivity.class, bundle);
    }
}
