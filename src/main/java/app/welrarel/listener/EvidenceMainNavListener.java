/*
 * On dialog confirm, opens MainActivity from the order evidence screen and posts no refresh event.
 * Its two sibling listeners post order-item values 4 or 9 first.
 */
package app.welrarel.listener;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

/**
 * 订单凭证界面——返回主页面按钮回调
 */
public class EvidenceMainNavListener implements AlertDialog.ConfirmDialogListener {
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceMainNavListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        activity.openActivity(MainActivity.class);
    }
}
