/*
 * Confirmed status with code 7. It shows the received weight and the order's own status text, and
 * always offers exactly one evaluation operation.
 */
package app.order.status.impl;

import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.launch.EvaluationOperate;
import app.order.status.OrderStatus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmedStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 7;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        return StringUtils.concat("", orderInfo.recelveweight, "");
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // Unlike the completed status, isdriverevaluate is not checked here, so every order in
        // this status gets the evaluation entry.
        List<OrderOperateInfo> operateInfoList = new ArrayList<>();
        OrderOperateInfo operateInfo = new OrderOperateInfo();
        operateInfo.operate = "";
        operateInfo.orderInfo = orderInfo;
        operateInfo.iOrderOperate = new EvaluationOperate();
        operateInfoList.add(operateInfo);
        return operateInfoList;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        // Taken straight from the order's isstatetext instead of string resources, so it is null
        // whenever that field is null.
        return orderInfo.isstatetext;
    }
}
