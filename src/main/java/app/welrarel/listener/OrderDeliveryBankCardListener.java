/*
 * On confirm, opens ChangeBankCardActivity and then shows the delivery success dialog on
 * OrderDeliveryActivity.
 */
package app.welrarel.listener;

import android.content.Intent;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.ChangeBankCardActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

public class OrderDeliveryBankCardListener implements AlertDialog.ConfirmDialogListener {

    private final OrderDeliveryActivity activity;

    public OrderDeliveryBankCardListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        Intent bankInfoIntent = new Intent(activity, ChangeBankCardActivity.class);
        activity.startActivity(bankInfoIntent);
        // startActivity returns at once, so the success dialog is shown on the delivery screen
        // right away, not after the bank card screen closes.
        OrderDeliveryActivity.showDeliverySuccessDialog(activity);
    }
}
