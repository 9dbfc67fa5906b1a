/*
 * Handles the feedback submission response. Code 20000 shows a success toast and closes the
 * feedback screen; any other code shows the server message, and an ApiError shows its message. In
 * both failure cases the screen stays open.
 */
package app.welrarel.listener;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;

public class FeedBackCallback implements ApiCallback {
    private final FeedBackActivity activity;

    public FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            AndroidUtils.showToast("提交成功");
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
