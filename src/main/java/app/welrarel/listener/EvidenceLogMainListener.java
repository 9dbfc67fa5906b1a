/*
 * On dialog confirm, posts an order-item refresh with the value 4 and then opens MainActivity from
 * the order evidence screen.
 */
package app.welrarel.listener;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import app.android.util.AndroidUtils;

/**
 * 订单凭证界面——返回主页面按钮回调
 */
public class EvidenceLogMainListener implements AlertDialog.ConfirmDialogListener {
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceLogMainListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        // This value is the only difference from EvidenceLocationMainListener, which posts 9.
        // EvidenceMainNavListener posts nothing.
        AndroidUtils.postRefreshOrderItem(4);
        activity.openActivity(MainActivity.class);
    }
}
