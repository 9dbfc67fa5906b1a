/*
 * Handles the order-list response for the main screen. On code 20000 it reads the records of the
 * returned OrderData and, when at least one order exists, posts a refresh of order item 2. Other
 * codes, null or empty lists and errors are ignored.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import java.util.List;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class MainOrderCallback implements ApiCallback {
    public final MainActivity activity;
    public MainOrderCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse base = (CommonResponse) result;
        if (base.getCode() == 20000) {
            // The response data must be OrderData; any other type throws ClassCastException here.
            OrderData orderData = (OrderData) base.getData();
            List<OrderInfo> goodsInfos = orderData.records;
            if (goodsInfos == null || goodsInfos.size() <= 0) {
                
            } else {
                AndroidUtils.postRefreshOrderItem(2);
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
