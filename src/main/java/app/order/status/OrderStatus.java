/*
 * Describes one order status: its numeric code, how an order in it shows weight and status text,
 * and which operations that order offers.
 */
package app.order.status;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import java.util.List;

public interface OrderStatus {

    int getStatusCode();

    String getWeightText(OrderInfo orderInfo);

    String getStatusText(OrderInfo orderInfo);

    /**
     * Several implementations return null here instead of a list, so callers must handle null.
     */
    List<OrderOperateInfo> getOperates(OrderInfo orderInfo);

}
