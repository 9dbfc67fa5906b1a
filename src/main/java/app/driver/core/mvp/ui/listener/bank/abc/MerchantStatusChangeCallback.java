package app.driver.core.mvp.ui.listener.bank.abc;

import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusChangeActivity;

import app.ui.dialog.SelectDialog;
import app.model.SelectItem;

/**
 * 状态改变回调
 */
public class MerchantStatusChangeCallback implements SelectDialog.SelectableItem<SelectItem> {

    /**
     * Holds the status change page for a SelectItem select dialog. It adds no behaviour of its
     * own.
     */
    public final ABCMerchantStatusChangeActivity activity;

    public MerchantStatusChangeCallback(ABCMerchantStatusChangeActivity activity) {
        this.activity = activity;
    }
}
