/*
 * Handles the reply to closing the current consult in CurrentConsultFragment. Code 20000 finishes
 * the host activity when one is attached, and any other code or an error shows the message as a
 * toast.
 */
package app.order.callback.consult;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.CurrentConsultFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class CurrentConsultFinishCallback implements ApiCallback {
    public final CurrentConsultFragment fragment;

    public CurrentConsultFinishCallback(CurrentConsultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // getView() is not checked here, and getActivity() may be null when 20000
        // arrives.
        CommonResponse response = (CommonResponse) result;
        if (response.getCode() == 20000) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        // Unlike the success path, errors are shown without checking the fragment's view or
        // activity.
        AndroidUtils.showToast(error.message);
    }
}
