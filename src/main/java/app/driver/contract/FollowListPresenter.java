package app.driver.contract;

import app.ui.base.BasePresenter;

/**
 * Presenter bound to FollowListView. It adds no methods.
 */
public abstract class FollowListPresenter extends BasePresenter<FollowListView> {

}
