/*
 * Completed status with code 11. It shows the received weight and the completed text from
 * resources, and offers an evaluation operation only while isdriverevaluate is "0".
 */
package app.order.status.impl;

import android.text.TextUtils;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.launch.EvaluationOperate;
import app.order.status.OrderStatus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  // 完成
 */
public class CompleteStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 11;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        // Uses recelveweight, the same field as the delivered and confirmed statuses, not
        // tradweight or tranweight.
        return StringUtils.concat("", orderInfo.recelveweight, "");
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // Starts as null, so when no evaluation is offered the method returns null rather than an
        // empty list.
        List<OrderOperateInfo> operateInfoList = null;

        // isEmpty rejects both null and empty values before equals runs. "0" yields a list with
        // one evaluation entry, and any other value such as "1" yields null.
        if (!TextUtils.isEmpty(orderInfo.isdriverevaluate) && orderInfo.isdriverevaluate.equals("0")) {
            operateInfoList = new ArrayList<>();
            OrderOperateInfo operateInfo = new OrderOperateInfo();
            operateInfo.operate = "";
            operateInfo.orderInfo = orderInfo;
            operateInfo.iOrderOperate = new EvaluationOperate();
            operateInfoList.add(operateInfo);
        }

        return operateInfoList;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        return CommonApplication.getContext().getResources().getString(R.string.order_status_complete);
    }
}
