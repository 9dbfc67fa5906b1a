/*
 * Status with code 12. Weight text and operations are both null, and its status text is whatever
 * isstatetext the order carries.
 */
package app.order.status.impl;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.status.OrderStatus;

import java.util.List;

/**
 * desc:  状态12
 */
public class CustomTextStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 12;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        return null;
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        return null;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        // No resource lookup happens here. The displayed text depends entirely on the order data.
        return orderInfo.isstatetext;
    }
}
