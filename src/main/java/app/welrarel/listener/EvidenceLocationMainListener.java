/*
 * On dialog confirm, posts an order-item refresh with the value 9 and then opens MainActivity from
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
public class EvidenceLocationMainListener implements AlertDialog.ConfirmDialogListener {
    public final OrderEvidenceActivityWithLocation activity;

    public EvidenceLocationMainListener(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        // Same flow as EvidenceLogMainListener, which posts 4 here instead of 9.
        AndroidUtils.postRefreshOrderItem(9);
        activity.openActivity(MainActivity.class);
    }
}
