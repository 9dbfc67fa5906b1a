/*
 * Abstract presenter for OrderView that loads orders from a parameter map and submits an integer
 * status for an order number.
 */
package app.driver.contract;

import app.ui.base.BasePresenter;

import java.util.Map;

public abstract class OrderPresenter extends BasePresenter<OrderView> {

    public abstract void loadOrders(Map<String, String> paramMap, boolean showLoading);

    public abstract void submitOrderStatus(String isgv, int orderStatus, String orderNo);

}
