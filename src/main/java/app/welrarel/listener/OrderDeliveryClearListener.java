package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

import app.widget.dialog.DialogButton;
import app.widget.dialog.AlertDialog;

/**
 * 交付货物界面——清空按钮回调
 */
public class OrderDeliveryClearListener implements AlertDialog.ConfirmDialogListener {
    public final OrderDeliveryActivity activity;

    public OrderDeliveryClearListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(AlertDialog alertDialog, DialogButton btn) {
        // Both id lists are cleared before either slot is. Slot 11 is cleared before
        // slot 10.
        activity.pictureIds11.clear();
        activity.pictureIds10.clear();
        activity.clearPictureSlot(11);
        activity.clearPictureSlot(10);
    }
}
