/*
 * Handles the reply to an order evidence request. Code 20000 posts an order list refresh and then
 * shows the screen's success state through showLoadSuccess. Any other code, or a request error,
 * shows a toast with the message.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 订单凭证请求回调
 */
public class OrderEvidenceResponseCallback implements ApiCallback {
    public final OrderEvidenceActivityWithLocation activity;

    public OrderEvidenceResponseCallback(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (response.getCode() == 20000) {
            AndroidUtils.postRefreshOrderList();
            // The screen is not finished here. Whatever follows success is left to
            // showLoadSuccess.
            OrderEvidenceActivityWithLocation.showLoadSuccess(activity);
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError o) {
        AndroidUtils.showToast(o.message);
    }
}
