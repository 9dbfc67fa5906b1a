package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter bound to UserView. It adds no methods.
 */
public abstract class UserPresenter extends BasePresenter<UserView> {

}
