package com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks;

import android.os.Bundle;

import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * 转签名页面回调
 */
public class SignatureNavigationCallback implements AlertDialog.ConfirmDialogListener {

    public final DriverAuthActivity activity;

    public final String userId;

    public SignatureNavigationCallback(DriverAuthActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    /**
     * Confirming the dialog opens the signature page. The user id is passed under the "id" key.
     */
    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        final Bundle bundle = new Bundle();

        //跳转至签名页面
        bundle.putString("id", userId);
        activity.openActivity(SignatureActivity.class, bundle);
    }
}
