/*
 * Passes the checked tab's value through GsonUtil.normalize and stores it with UserInfoStore's
 * setKeyXarId.
 */
package app.welrarel.listener;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;
import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

public class DriverAuthStatusTabListener implements TabSwitchView.TabSwitchListener {

    private final SecuritySettingsActivity activity;

    public DriverAuthStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int index, String text, String value) {
        // Only value is used; index and text are ignored, and nothing on the activity changes.
        UserInfoStore.Holder.INSTANCE.
                setKeyXarId(GsonUtil.
                        normalize(value));
    }
}
