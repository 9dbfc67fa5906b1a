/*
 * Handles the reply to SendFeiYongActivity's request. Code 20000 toasts a success message and
 * finishes the screen, and other codes toast the server message.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.SendFeiYongActivity;

public class SendFeiYongCallback implements ApiCallback<CommonResponse> {

    private final SendFeiYongActivity activity;

    public SendFeiYongCallback(SendFeiYongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (result.getCode() == 20000) {
            AndroidUtils.showToast("填写成功");
            // finish comes after the toast, so the message appears as the screen closes.
            activity.finish();
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
