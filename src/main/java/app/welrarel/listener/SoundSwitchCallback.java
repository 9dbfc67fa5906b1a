/*
 * Applies a sound setting change after the server accepts it. On code 20000 it flips the
 * activity's soundStatus between "1" and "0" and saves the new value under "issound". Other codes
 * and errors leave both unchanged.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;

public class SoundSwitchCallback implements ApiCallback {
    private final SecuritySettingsActivity activity;

    public SoundSwitchCallback(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            // Any value other than "1", including null, counts as off and becomes "1"; the
            // preference is committed before the activity field changes.
            if ("1".equals(activity.soundStatus)) {
                UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
                userInfoStore.editor.putString("issound", "0");
                userInfoStore.editor.commit();
                activity.soundStatus = "0";

            } else {
                UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
                userInfoStore.editor.putString("issound", "1");
                userInfoStore.editor.commit();
                activity.soundStatus = "1";
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
