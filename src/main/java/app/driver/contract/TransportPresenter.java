package app.driver.contract;

import app.android.BasePresenter;

/**
 * Presenter bound to TransportOrderView. It adds no methods.
 */
public abstract class TransportPresenter extends BasePresenter<TransportOrderView> {

}
