/*
 * Handles the result of an avatar upload by showing a toast. A response code of 20000 shows a
 * fixed success message; any other code shows the server message, and a transport error shows the
 * error's message.
 */
package app.ui.main;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class AvatarUploadCallback implements ApiCallback {

    public final MineFragment fragment;

    public AvatarUploadCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to CommonResponse, so callers must pass that type.
        CommonResponse r = (CommonResponse) o;
        if (r.getCode() == 20000) {
            AndroidUtils.showToast("\u5934\u50cf\u4fee\u6539\u6210\u529f");
        } else {
            AndroidUtils.showToast(r.getMsg());
        }
    }

    @Override
    public void onError(ApiError apiError) {
        AndroidUtils.showToast(apiError.message);
    }

}
