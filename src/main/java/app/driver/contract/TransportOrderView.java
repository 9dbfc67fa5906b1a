package app.driver.contract;

import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.android.ViewContract;

import java.util.List;

public interface TransportOrderView extends ViewContract {
    void showOrder(OrderInfo message);

    void showOrderError(String msg);

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    void showOrderList(List list);
}
