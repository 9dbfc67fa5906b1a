/*
 * View contract for transport orders: it shows a single OrderInfo, an error message, or a raw
 * List.
 */
package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.ui.base.BaseView;

import java.util.List;

public interface TransportOrderView extends BaseView {
    void showOrder(OrderInfo message);

    void showOrderError(String msg);

    void showOrderList(List list);
}
