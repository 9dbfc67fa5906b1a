/*
 * Handles the reply to a phone number change sent from ChangePhoneNewActivity. Code 20000 logs the
 * account out and opens LoginActivity with no toast. Other codes toast the server message, and
 * request errors toast the error text.
 */
package app.welrarel.listener;

import app.common.account.AccountManager;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneNewActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;

public class ChangePhoneCallback implements ApiCallback<CommonResponse> {

    private final ChangePhoneNewActivity activity;

    public ChangePhoneCallback(ChangePhoneNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (result.getCode() == 20000) {
            // Logout is called before LoginActivity is opened, the same order as in the password
            // change reply.
            AccountManager.getInstance().logout();
            activity.openActivity(LoginActivity.class);
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }

}
