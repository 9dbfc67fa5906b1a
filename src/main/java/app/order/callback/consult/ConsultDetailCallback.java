/*
 * Delivers the reply to a consult-by-id lookup to ConsultByIdFragment. While the fragment has a
 * view, code 20000 passes the response data as ConsultInfo to showFeedbacks, and any other code or
 * an error shows the message as a toast. Once the view is gone, every reply is dropped.
 */
package app.order.callback.consult;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class ConsultDetailCallback implements ApiCallback {
    public final ConsultByIdFragment fragment;

    public ConsultDetailCallback(ConsultByIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (fragment.getView() == null) {
            return;
        }

        if (response.getCode() == 20000) {
            ConsultInfo info = (ConsultInfo) response.getData();
            fragment.showFeedbacks(info);
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (fragment.getView() == null) {
            return;
        }
        AndroidUtils.showToast(error.message);
    }
}
