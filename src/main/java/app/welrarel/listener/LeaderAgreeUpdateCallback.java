package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

public class LeaderAgreeUpdateCallback implements ApiCallback<CommonResponse> {

    private final LeaderAgreeActivity activity;

    public LeaderAgreeUpdateCallback(LeaderAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        // On 20000 the user info is reloaded and the screen finishes right after. Other codes
        // show the server message, and errors show the network message.
        if (result.getCode() == 20000) {
            AndroidUtils.showToast("操作成功！");
            LeaderAgreeActivity.loadUserInfo(activity);
            activity.finish();
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
