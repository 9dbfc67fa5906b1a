/*
 * Dialog listener whose confirm does nothing. The GoodsDetailCertCallback passed to the
 * constructor is not kept.
 */
package app.welrarel.listener;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/**
 * 不做任何操作的弹窗按钮回调
 */
public class EmptyConfirmListener implements AlertDialog.ConfirmDialogListener {

    public EmptyConfirmListener(GoodsDetailCertCallback callback) {

    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
    }
}
