/*
 * Handles a password change reply. The server message is toasted for every reply, and code 20000
 * also logs the account out and opens LoginActivity.
 */
package app.welrarel.listener;

import app.common.account.AccountManager;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePasswordActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;

public class ChangePasswordCallback implements ApiCallback<CommonResponse> {

    private final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        AndroidUtils.showToast(result.getMsg());
        // Logout runs before LoginActivity is opened. This callback does not finish
        // ChangePasswordActivity itself.
        if (result.getCode() == 20000) {
            AccountManager.getInstance().logout();
            activity.openActivity(LoginActivity.class);
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
