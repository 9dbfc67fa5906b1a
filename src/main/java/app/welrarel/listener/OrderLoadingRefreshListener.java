package app.welrarel.listener;

import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

public class OrderLoadingRefreshListener implements AlertDialog.ConfirmDialogListener {

    private final OrderLoadingActivity activity;

    public OrderLoadingRefreshListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    /**
     * Both lists are cleared, then both slots, so old pictures are not kept beside new picks.
     * Slot 11 is cleared before slot 10.
     */
    @Override
    public void onConfirm(AlertDialog dialog, DialogButton button) {
        activity.pictureIds11.clear();
        activity.pictureIds10.clear();

        activity.clearPictureSlot(11);
        activity.clearPictureSlot(10);
    }
}
