package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter base bound to DriverAuthView. It adds no operations.
 */
public abstract class DriverAuthBasePresenter extends BasePresenter<DriverAuthView> {
}
