/*
 * Confirm listener for the delivery screen's dialogs; its onConfirm takes no action.
 */
package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

public class OrderDeliveryNoopListener implements AlertDialog.ConfirmDialogListener {

    private final OrderDeliveryActivity activity;

    public OrderDeliveryNoopListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {

    }
}
