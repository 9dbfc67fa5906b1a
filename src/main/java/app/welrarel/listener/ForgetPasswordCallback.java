/*
 * Handles the password-reset response. Code 20000 finishes the screen without a toast, while any
 * other code or an ApiError shows a toast and leaves the screen open.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ForgetPasswordActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ForgetPasswordCallback implements ApiCallback {
    private final ForgetPasswordActivity activity;

    public ForgetPasswordCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            activity.finish();
        } else {
            AndroidUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
