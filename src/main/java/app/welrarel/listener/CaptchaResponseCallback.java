/*
 * Handles the reply to the SMS-code request from RegisterActivity. Code 20000 shows a success
 * toast and starts the activity's countdown, any other code shows the server message, and a call
 * error shows the error text.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.RegisterActivity;

public class CaptchaResponseCallback implements ApiCallback {

    private final RegisterActivity activity;

    public CaptchaResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {//获取验证码成功
            AndroidUtils.showToast("获取验证码成功");
            // The countdown starts only on this success path.
            RegisterActivity.startCountDown(this.activity);
        } else {//获取验证码失败
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
