package com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks;

import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;

/**
 * 确认后校验身份证信息
 */
public class IdCardInfoCallback implements AlertDialog.ConfirmDialogListener {

    public final DriverAuthActivity activity;
    /**
     * When this is false, confirming the dialog does nothing, so the ID card name is not checked.
     */
    public final boolean saveIdCard;
    public final IdCardInfo idCardInfo;

    public IdCardInfoCallback(DriverAuthActivity activity, boolean isSave, IdCardInfo cardInfo) {
        this.activity = activity;
        saveIdCard = isSave;
        idCardInfo = cardInfo;
    }

    /**
     * The name check runs only for dialogs built with isSave true.
     */
    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        if (saveIdCard) {
            DriverAuthActivity.showNameMismatchDialog(activity, idCardInfo);
        }
    }
}
