/*
 * Reacts to the confirm button of an alert dialog by opening ToPayActivity for the stored pay list
 * number and amount, passed as the Bundle strings payListNum and moneyNum.
 */
package app.fragment;

import android.os.Bundle;

import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

public class ToPayCallback implements AlertDialog.ConfirmDialogListener {
    public final OrderListFragment fragment;
    public final String payListNum;
    public final String moneyNum;

    public ToPayCallback(OrderListFragment fragment, String payListNum, String moneyNum) {
        this.fragment = fragment;
        this.payListNum = payListNum;
        this.moneyNum = moneyNum;
    }

    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        Bundle bundle = new Bundle();
        bundle.putString("payListNum", payListNum);
        bundle.putString("moneyNum", moneyNum);
        // The fragment's payStarted flag is set before the launch, so any code that reads it once
        // the new screen has opened already sees true.
        fragment.payStarted = true;
        fragment.openActivity(ToPayActivity.class, bundle);
    }
}
