/*
 * Confirm handler for a dialog on the delivery screen that only closes OrderDeliveryActivity.
 * Unlike DeliveryDialogListener, it posts neither the finish event nor the order-refresh event.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/*
* @ClassName: DeliveryDialogCloseListener
*/
public class DeliveryDialogCloseListener implements AlertDialog.ConfirmDialogListener {

    public final OrderDeliveryActivity activity;

    public DeliveryDialogCloseListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton which) {
        this.activity.finish();
    }
}
