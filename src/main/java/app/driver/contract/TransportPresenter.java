/*
 * Abstract presenter typed to TransportOrderView; it declares no members of its own.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

public abstract class TransportPresenter extends BasePresenter<TransportOrderView> {

}
