package app.driver.contract;

import app.ui.base.DataListView;

public interface DriverAuthView extends DataListView {

    /**
     * Set-default succeeded (OrderActionCallback); delete succeeded (FollowActionCallback).
     */
    void onActionSuccess();

    void onFollowActionSuccess();

}
