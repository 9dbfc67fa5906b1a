/*
 * Confirm listener for the loading screen's dialogs whose onConfirm takes no action, matching the
 * delivery screen's no-op listener.
 */
package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

public class OrderLoadingNoopListener implements AlertDialog.ConfirmDialogListener {

    private final OrderLoadingActivity activity;

    public OrderLoadingNoopListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {

    }
}
