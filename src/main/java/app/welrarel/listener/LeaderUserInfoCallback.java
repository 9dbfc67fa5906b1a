/*
 * After user info loads for LeaderAgreeActivity, stores the user's iscollectend value through
 * setCaragreeonstatus in UserInfoStore. A failed load changes nothing.
 */
package app.welrarel.listener;

import app.account.UserInfoLoader;
import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

/*
* @ClassName: LeaderUserInfoCallback
*/
public class LeaderUserInfoCallback implements UserInfoLoader.UserInfoCallback {

    public final LeaderAgreeActivity activity;

    public LeaderUserInfoCallback(LeaderAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo user) {
        UserInfoStore.Holder.INSTANCE.setCaragreeonstatus(user.iscollectend);
    }

    @Override
    public void onFailure() {
    }
}
