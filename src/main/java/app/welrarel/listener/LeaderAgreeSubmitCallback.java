package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

/*
* @ClassName: LeaderAgreeSubmitCallback
*/
public class LeaderAgreeSubmitCallback implements ApiCallback {

    /**
     * Holds the agreement screen that is closed after a successful bind.
     */
    public final LeaderAgreeActivity activity;

    public LeaderAgreeSubmitCallback(LeaderAgreeActivity activity) {
        this.activity = activity;
    }

    /**
     * On code 20000, the user info is reloaded before finish(). Any other code shows the server
     * message and leaves the screen open.
     */
    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            AndroidUtils.showToast("绑定成功！");
            LeaderAgreeActivity.loadUserInfo(this.activity);
            activity.finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
