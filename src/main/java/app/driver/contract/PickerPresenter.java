package app.driver.contract;

import app.ui.base.BasePresenter;

/**
 * Presenter bound to FollowListView. It adds no methods.
 */
public abstract class PickerPresenter extends BasePresenter<FollowListView> {

}
