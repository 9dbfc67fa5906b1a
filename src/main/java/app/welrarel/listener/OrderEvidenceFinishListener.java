/*
 * Material dialog button handler that closes the evidence screen whichever action triggered it;
 * the dialog and DialogAction arguments are ignored.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class OrderEvidenceFinishListener implements MaterialDialog.SingleButtonCallback {
    private final OrderEvidenceActivity activity;

    public OrderEvidenceFinishListener(OrderEvidenceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog alertDialog, DialogAction which) {
        activity.finish();
    }
}
