/*
 * Handles the reply to a request from the new phone screen. Code 20000 starts that screen's
 * countdown through the static ChangePhoneNewActivity.startCountDown. Other codes and request
 * errors toast a message.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneNewActivity;

public class ChangePhoneNewCallback implements ApiCallback<CommonResponse> {

    private final ChangePhoneNewActivity activity;

    public ChangePhoneNewCallback(ChangePhoneNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (result.getCode() == 20000) {
            // The countdown starts only on 20000, so a rejected request does not start it.
            ChangePhoneNewActivity.startCountDown(activity);
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
