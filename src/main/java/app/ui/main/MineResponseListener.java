/*
 * Handles the logout reply. On code 20000 it opens the login screen, finishes the current
 * activity, blanks the stored driver id and token and turns the job alarm off. Other codes and
 * request errors show a toast. Both callbacks return early once the fragment has lost its view, so
 * a late reply is dropped.
 */
package app.ui.main;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import app.account.WorkServiceDaemon;
import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;

public class MineResponseListener implements ApiCallback {

    public final MineFragment fragment;

    public MineResponseListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        if (fragment.getView() == null) {
            return;
        }

        if (response.getCode() == 20000) {
            fragment.openActivity(LoginActivity.class);
            fragment.getActivity().finish();
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            store.editor.putString("driverId", "");
            store.editor.putString("token", "");
            store.editor.commit();

            new WorkServiceDaemon().toggleJobAlarm(false);
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (fragment.getView() == null) {
            return;
        }
        AndroidUtils.showToast(error.message);
    }
}
