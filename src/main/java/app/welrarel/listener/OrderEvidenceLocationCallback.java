/*
 * Handles the delivery evidence upload for the location-aware evidence screen. On code 20000 it
 * posts an order list refresh and then has the activity show its delivery success state. Other
 * codes and errors are shown as toasts.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderEvidenceLocationCallback implements ApiCallback {
    private final OrderEvidenceActivityWithLocation activity;

    public OrderEvidenceLocationCallback(OrderEvidenceActivityWithLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            AndroidUtils.postRefreshOrderList();

            OrderEvidenceActivityWithLocation.showDeliverySuccess(activity);
        } else {
            AndroidUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
