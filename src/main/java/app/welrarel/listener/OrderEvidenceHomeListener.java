/*
 * Confirm handler that opens MainActivity from any BaseActivity; it does not itself call finish on
 * the current activity.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.base.BaseActivity;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

public class OrderEvidenceHomeListener implements AlertDialog.ConfirmDialogListener {
    private final BaseActivity activity;

    public OrderEvidenceHomeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton which) {
        activity.openActivity(MainActivity.class);
    }
}
