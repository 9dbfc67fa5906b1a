/*
 * Finishes an evidence submission. Code 20000 posts an order-list refresh and then shows the
 * activity's upload-success state. Any other code shows the server message in a toast, and a
 * request error shows the error text in a toast.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderEvidenceSubmitCallback implements ApiCallback {
    public final OrderEvidenceActivity activity;
    public OrderEvidenceSubmitCallback(OrderEvidenceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object result) {
        CommonResponse base = (CommonResponse) result;
        if (base.getCode() == 20000) {
            AndroidUtils.postRefreshOrderList();
            OrderEvidenceActivity.showUploadSuccess(activity);
        } else {
            // A failure reported by the server shows base.getMsg() as it is, while onError shows
            // ApiError.message instead.
            AndroidUtils.showToast(base.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
