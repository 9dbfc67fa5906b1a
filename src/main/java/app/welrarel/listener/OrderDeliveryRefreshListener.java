/*
 * On confirm, shows the delivery success dialog through the static
 * OrderDeliveryActivity.showDeliverySuccessDialog. The bank card listener makes the same call
 * after opening its screen.
 */
package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

public class OrderDeliveryRefreshListener implements AlertDialog.ConfirmDialogListener {

    private final OrderDeliveryActivity activity;

    public OrderDeliveryRefreshListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        OrderDeliveryActivity.showDeliverySuccessDialog(activity);
    }
}
