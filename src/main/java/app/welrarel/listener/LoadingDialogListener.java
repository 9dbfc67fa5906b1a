/*
 * Confirm handler for a dialog on the loading screen. It posts an activity-finish event and an
 * order-item refresh with the value 4, then closes OrderLoadingActivity.
 */
package app.welrarel.listener;

import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;
import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/*
* @ClassName: LoadingDialogListener
*/
public class LoadingDialogListener implements AlertDialog.ConfirmDialogListener {
    public final OrderLoadingActivity activity;

    public LoadingDialogListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton which) {
        AndroidUtils.postActivityFinish();
        // DeliveryDialogListener passes 9 through the same call, so the value differs per screen.
        AndroidUtils.postRefreshOrderItem(4);
        activity.finish();
    }
}
