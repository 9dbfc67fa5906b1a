package app.driver.core.mvp.ui.listener.bank.abc;

import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusChangeActivity;

import app.ui.dialog.SelectDialog;
import app.common.base.model.StatusItem;

/**
 * 状态改变回调
 */
public class MerchantStatusChangeCallback implements SelectDialog.SelectableItem<StatusItem> {

    /**
     * Holds the status change page for a StatusItem select dialog. It adds no behaviour of its
     * own.
     */
    public final ABCMerchantStatusChangeActivity activity;

    public MerchantStatusChangeCallback(ABCMerchantStatusChangeActivity activity) {
        this.activity = activity;
    }
}
