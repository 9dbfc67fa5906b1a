/*
 * Loading status with code 2. It shows tradweight and the loading text from resources. It offers
 * two operations in fixed order: cancelling the order, then opening the loading screen. Both
 * operations refer to the same order object.
 */
package app.order.status.impl;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.order.operate.launch.CancelOrderOperate;
import app.order.operate.launch.LoadingOperate;
import app.order.status.OrderStatus;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:  状态2
 */
public class LoadingStatus implements OrderStatus {

    @Override
    public int getStatusCode() {
        return 2;
    }

    @Override
    public String getWeightText(OrderInfo orderInfo) {
        // Uses tradweight, as the cancelled status does, whereas transit uses tranweight and later
        // statuses use recelveweight.
        return StringUtils.concat("", orderInfo.tradweight, "");
    }

    @Override
    public List<OrderOperateInfo> getOperates(OrderInfo orderInfo) {
        // The list keeps insertion order, so index 0 is always the cancel operation and index 1
        // the loading operation.
        List<OrderOperateInfo> operateInfoList = new ArrayList<>();
        OrderOperateInfo cancelInfo = new OrderOperateInfo();
        cancelInfo.operate = "";
        cancelInfo.orderInfo = orderInfo;
        cancelInfo.iOrderOperate = new CancelOrderOperate();
        operateInfoList.add(cancelInfo);

        // Each operation gets its own OrderOperateInfo, but both point to the same OrderInfo
        // instance passed in.
        OrderOperateInfo loadingInfo = new OrderOperateInfo();
        loadingInfo.operate = "";
        loadingInfo.orderInfo = orderInfo;
        loadingInfo.iOrderOperate = new LoadingOperate();
        operateInfoList.add(loadingInfo);
        return operateInfoList;
    }

    @Override
    public String getStatusText(OrderInfo orderInfo) {
        return CommonApplication.getContext().getResources().getString(R.string.order_status_loading);
    }
}
