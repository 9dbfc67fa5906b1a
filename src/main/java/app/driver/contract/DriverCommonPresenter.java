package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter bound to CommonLoadingView. It adds no methods.
 */
public abstract class DriverCommonPresenter extends BasePresenter<CommonLoadingView> {

}
