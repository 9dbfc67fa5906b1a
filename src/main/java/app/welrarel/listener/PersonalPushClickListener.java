/*
 * Toggles the personal-push setting on each click. It flips the activity's personalPushStatus,
 * saves the new value under "personalPushStatus" through the shared UserInfoStore editor, and then
 * swaps the switch image to match.
 */
package app.welrarel.listener;

import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;

public class PersonalPushClickListener implements View.OnClickListener {
    public final SecuritySettingsActivity activity;

    public PersonalPushClickListener(SecuritySettingsActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.personalPushStatus = !activity.personalPushStatus;
        UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
        userInfoStore.editor.putBoolean("personalPushStatus", activity.personalPushStatus);
        // commit() writes synchronously on the calling thread. The in-memory flag was already
        // flipped above, so the image follows that flag whatever commit returns.
        userInfoStore.editor.commit();
        if (activity.personalPushStatus) {
            activity.mPersonalPushSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_on);
        } else {
            activity.mPersonalPushSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_off);
        }
    }
}
