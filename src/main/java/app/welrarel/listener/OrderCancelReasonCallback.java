/*
 * Loads the refusal reasons for the order cancel screen. On code 20000 a non-empty list is passed
 * to OrderCancelActivity.setupRefusedTypes, while a null or empty list leaves the screen
 * unchanged. Failures are only logged and never shown to the user.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderCancelActivity;

import java.util.List;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderCancelReasonCallback implements ApiCallback {
    private final OrderCancelActivity activity;

    public OrderCancelReasonCallback(OrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            List dataList = (List) resp.getData();
            if (dataList != null && dataList.size() > 0) {
                OrderCancelActivity.setupRefusedTypes(activity, dataList);
            }
        } else {
            // Logs the server message and then a fixed failure note, both with an empty tag.
            AndroidUtils.logLongInfo("", resp.getMsg());
            AndroidUtils.logLongInfo("", "获取拒绝类型失败");
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.logLongInfo("", error.message);
    }
}
