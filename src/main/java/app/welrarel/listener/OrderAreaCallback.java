/*
 * Reads the order list for the main screen and acts on the first record. On code 20000 with a
 * non-empty list, it stores that order's belongarea in UserInfoStore and then posts a refresh of
 * order item 4. Other codes, null or empty lists and errors change nothing.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import java.util.List;

import app.prefs.UserInfoStore;
import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderAreaCallback implements ApiCallback {
    public final MainActivity activity;
    public OrderAreaCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse base = (CommonResponse) result;
        if (base.getCode() == 20000) {
            OrderData orderData = (OrderData) base.getData();
            List<OrderInfo> goodsInfos = orderData.records;
            if (goodsInfos == null || goodsInfos.size() <= 0) {

            } else {
                // Only index 0 is read, so when there are several records the area comes from the
                // one the server listed first.
                OrderInfo order = goodsInfos.get(0);
                UserInfoStore.Holder.INSTANCE.setBelongArea(activity,order.belongarea);
                // The area is stored before the refresh of item 4 is posted.
                AndroidUtils.postRefreshOrderItem(4);
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
