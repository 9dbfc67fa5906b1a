package app.driver.module.update;

import android.content.Context;

import com.fgs.common.update.BaseUpdateStrategy;

import app.common.core.update.UpdateDialogListener;
import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * "是" on the manual update prompt: downloads the new version into the app's files.
 */
public class UpdateConfirmListener implements AlertDialog.ConfirmDialogListener {
    public final BaseUpdateStrategy strategy;
    public final String downloadUrl;
    public final Context context;

    public UpdateConfirmListener(BaseUpdateStrategy strategy, String downloadUrl, Context context) {
        this.strategy = strategy;
        this.downloadUrl = downloadUrl;
        this.context = context;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        new UpdateDialogListener(strategy, context, null, null).onUpdate(downloadUrl);
    }
}
