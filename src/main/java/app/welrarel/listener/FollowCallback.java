/*
 * Handles the response to adding a follow. On code 20000 it shows a success toast, opens the
 * follow list and finishes the follow screen. Any other code shows the server message, and an
 * ApiError shows its message; in both cases the screen stays open.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.FollowActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FollowListActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class FollowCallback implements ApiCallback {
    private final FollowActivity activity;

    public FollowCallback(FollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            AndroidUtils.showToast("关注成功");
            activity.openActivity(FollowListActivity.class);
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
