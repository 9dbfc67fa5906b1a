/*
 * On confirm, finishes OrderLoadingActivity, closing the loading screen from its dialog. The
 * dialog and button passed in are not read.
 */
package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

public class OrderLoadingFinishListener implements AlertDialog.ConfirmDialogListener {
    private final OrderLoadingActivity activity;

    public OrderLoadingFinishListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        activity.finish();
    }
}
