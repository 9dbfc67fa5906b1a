/*
 * Response handler for the auth-mode screen that discards its result: onSuccess casts the response
 * to CommonResponse and reads its code without acting on it, and onError does nothing.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.AuthModeActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class AuthModeEmptyCallback implements ApiCallback {
    private final AuthModeActivity activity;

    public AuthModeEmptyCallback(AuthModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        resp.getCode();
    }

    @Override
    public void onError(ApiError error) {

    }
}
