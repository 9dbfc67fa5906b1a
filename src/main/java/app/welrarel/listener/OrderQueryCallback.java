/*
 * Handles the order list fetched when MainTabListener sees tab index 2. On code 20000 it takes the
 * first order record, saves its belongarea through UserInfoStore and posts an order item refresh.
 * Other codes and errors are ignored.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import app.prefs.UserInfoStore;
import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class OrderQueryCallback implements ApiCallback {
    private final MainActivity activity;

    public OrderQueryCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            OrderData data = (OrderData) resp.getData();
            List<OrderInfo> orderList = data.records;
            // Only the first record's area is used; a null or empty list skips both the save and
            // the refresh.
            if (orderList != null && orderList.size() > 0) {
                OrderInfo orderInfo = orderList.get(0);

                UserInfoStore.Holder.INSTANCE.setBelongArea(activity, orderInfo.belongarea);
                AndroidUtils.postRefreshOrderItem(4);
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
