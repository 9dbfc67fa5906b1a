package app.driver.contract;

import app.ui.base.DataListView;

public interface FollowListView extends DataListView {
    /**
     * The only addition to DataListView is a callback run after a follow entry is deleted.
     */
    void onFollowDeleted();
}
