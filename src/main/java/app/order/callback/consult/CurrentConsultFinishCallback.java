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
        // getView() is not checked here, so getActivity() must still be non-null when 20000
        // arrives.
        CommonResponse response = (CommonResponse) result;
        if (response.getCode() == 20000) {
            fragment.getActivity().finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
