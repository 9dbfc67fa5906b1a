/*
 * On confirming the evidence dialog, it posts an activity-finish event and an order item refresh
 * with value 4 through AndroidUtils, then closes this evidence screen.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import app.android.util.AndroidUtils;
import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

public class OrderEvidenceDialogListener implements AlertDialog.ConfirmDialogListener {
    private final OrderEvidenceActivity activity;

    public OrderEvidenceDialogListener(OrderEvidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton which) {
        AndroidUtils.postActivityFinish();
        AndroidUtils.postRefreshOrderItem(4);
        activity.finish();
    }
}
