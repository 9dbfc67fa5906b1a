/*
 * Delivered status with code 5. It shows the received weight and the delivered text from
 * resources, and offers a single fee operation. That operation opens the fee screen with the
 * order's dispatch number.
 */
package app.order.status.impl;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.launch.FeeOperate;
import app.order.status.OrderStatus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  已送达
 */
public class DeliveredStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 5;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        // Uses recelveweight, the same field as the completed and confirmed statuses, not
        // tradweight or tranweight.
        return StringUtils.concat("", orderInfo.recelveweight, "");
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // Every call returns a new list with exactly one entry. That entry keeps the order, so the
        // fee operation can read dispatchno from it when performed.
        List<OrderOperateInfo> operateInfoList = new ArrayList<>();
        OrderOperateInfo operateInfo = new OrderOperateInfo();
        operateInfo.operate = "";
        operateInfo.orderInfo = orderInfo;
        operateInfo.iOrderOperate = new FeeOperate();
        operateInfoList.add(operateInfo);
        return operateInfoList;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        return CommonApplication.getContext().getResources().getString(R.string.order_status_delivered);
    }
}
