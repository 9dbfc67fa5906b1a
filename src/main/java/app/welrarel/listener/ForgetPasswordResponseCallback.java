/*
 * Handles the reply to a request sent from the forgot-password screen. Code 20000 starts that
 * screen's countdown through ForgetPasswordActivity.startCountDown. Any other code, or a request
 * error, shows a toast with the message, and no countdown starts.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ForgetPasswordActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 忘记密码界面——接口请求回调
 */
public class ForgetPasswordResponseCallback implements ApiCallback {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordResponseCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (response.getCode() == 20000) {
            ForgetPasswordActivity.startCountDown(activity);
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
