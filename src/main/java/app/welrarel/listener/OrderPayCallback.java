/*
 * Starts an Alipay payment after the server accepts a pay request. On code 20000 the response
 * data, as a string, is stored as payRequestId and handed to PayRunnable on a new thread.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

public class OrderPayCallback implements ApiCallback {

    private final ToPayActivity activity;

    public OrderPayCallback(ToPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {
            String requestId = String.valueOf(response.getData());
            activity.payRequestId = requestId;
            PayRunnable payRunnable = new PayRunnable(activity, requestId);
            // A separate thread is needed because payV2 inside PayRunnable blocks until the
            // payment screen returns.
            new Thread(payRunnable).start();
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
