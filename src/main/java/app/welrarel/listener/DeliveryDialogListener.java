/*
 * Confirm handler for a dialog on the delivery screen. It posts an activity-finish event and an
 * order-item refresh with the value 9, then closes OrderDeliveryActivity.
 */
package app.welrarel.listener;

import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/*
* @ClassName: DeliveryDialogListener
*/
public class DeliveryDialogListener implements AlertDialog.ConfirmDialogListener {

    public final OrderDeliveryActivity activity;

    public DeliveryDialogListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton which) {
        AndroidUtils.postActivityFinish();
        // LoadingDialogListener passes 4 through the same call, so the two screens send different
        // values.
        AndroidUtils.postRefreshOrderItem(9);
        activity.finish();
    }
}
