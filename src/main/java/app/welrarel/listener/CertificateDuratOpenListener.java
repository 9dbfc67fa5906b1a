/*
 * On dialog confirm, starts CertificateDuratActivity from the activity held by the parent
 * GoodsDetailCertCallback. No extras are passed.
 */
package app.welrarel.listener;

import android.content.Intent;

import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/**
 * 打开证件有效期界面按钮回调
 */
public class CertificateDuratOpenListener implements AlertDialog.ConfirmDialogListener {
    public final GoodsDetailCertCallback parent;

    public CertificateDuratOpenListener(GoodsDetailCertCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton button) {
        // parent.activity is read at click time, so it must be non-null when the button is
        // pressed.
        Intent intent = new Intent(parent.activity, CertificateDuratActivity.class);
        parent.activity.startActivity(intent);
    }
}
