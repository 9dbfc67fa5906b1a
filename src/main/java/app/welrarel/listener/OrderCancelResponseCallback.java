/*
 * Handles the reply to an order cancel request. On code 20000 it posts three app-wide events and
 * then closes the cancel screen. The events are an order list refresh, an activity finish, and an
 * order-item refresh with the value 3. Any other code, or a request error, shows a toast with the
 * message.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderCancelActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 取消订单回调
 */
public class OrderCancelResponseCallback implements ApiCallback {
    public final OrderCancelActivity activity;

    public OrderCancelResponseCallback(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (response.getCode() == 20000) {
            AndroidUtils.postRefreshOrderList();
            AndroidUtils.postActivityFinish();
            AndroidUtils.postRefreshOrderItem(3);
            // The cancel screen is finished only on success. On failure it stays open after the
            // toast.
            activity.finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
