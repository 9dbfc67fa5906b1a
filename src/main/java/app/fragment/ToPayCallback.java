package app.fragment;

import android.os.Bundle;

import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

import widget.dialog.DialogButton;
import widget.dialog.MessageDialog;

/**
 * Confirm handler for the unpaid dialog. It opens ToPayActivity with the two stored strings.
 */
public class ToPayCallback implements MessageDialog.ConfirmDialogListener {
    public final OrderListFragment fragment;
    public final String payListNum;
    public final String moneyNum;

    public ToPayCallback(OrderListFragment fragment, String payListNum, String moneyNum) {
        this.fragment = fragment;
        this.payListNum = payListNum;
        this.moneyNum = moneyNum;
    }

    @Override
    public void onClick(MessageDialog dialog, DialogButton button) {
        Bundle bundle = new Bundle();
        // The opened activity receives them only under these bundle keys.
        bundle.putString("payListNum", payListNum);
        bundle.putString("moneyNum", moneyNum);
        fragment.openActivity(ToPayActivity.class, bundle);
    }
}
