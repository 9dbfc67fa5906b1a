/*
 * Status with code 13. It supplies only a status text from string resources; weight text and
 * operations are both null.
 */
package app.order.status.impl;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.status.OrderStatus;

import java.util.List;

/**
 * desc:  状态13
 */
public class WithdrawnStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 13;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        // Returns null rather than text, so no weight is available for this status.
        return null;
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // Returns null rather than an empty list, so a caller receives no operations to show.
        return null;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        // Looked up on every call through the application-wide context, not through any screen's
        // context.
        return CommonApplication.getContext().getResources().getString(R.string.order_status_withdraw);
    }
}
