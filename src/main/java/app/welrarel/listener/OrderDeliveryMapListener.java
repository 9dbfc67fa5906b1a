/*
 * On confirm, hands the map given at construction to OrderDeliveryActivity.handleDeliverySubmit.
 */
package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

import java.util.Map;

public class OrderDeliveryMapListener implements AlertDialog.ConfirmDialogListener {

    private final OrderDeliveryActivity activity;
    private final Map extras;

    public OrderDeliveryMapListener(OrderDeliveryActivity activity, Map extras) {
        this.activity = activity;
        // Only the reference is kept, so changes made to the map before confirm reach the submit.
        this.extras = extras;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        activity.handleDeliverySubmit(extras);
    }
}
