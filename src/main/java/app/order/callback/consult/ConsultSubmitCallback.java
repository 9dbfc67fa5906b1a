/*
 * Handles the reply to a new consult sent by ConsultCommitFragment.commit(). While the fragment
 * has a view, code 20000 opens ConsultActivity, and any other code or an error shows the message
 * as a toast. After the view is destroyed, the reply is ignored.
 */
package app.order.callback.consult;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class ConsultSubmitCallback implements ApiCallback {
    public final ConsultCommitFragment fragment;

    public ConsultSubmitCallback(ConsultCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (fragment.getView() == null) {
            return;
        }

        if (response.getCode() == 20000) {
            // No extras are passed, so the opened screen gets no reference to the consult just
            // sent.
            fragment.openActivity(ConsultActivity.class);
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
