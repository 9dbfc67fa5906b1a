/*
 * Sets the location upload setting from a two-tab switch: position 0 means on, and any other
 * position means off. The choice is saved as "locationServiceState". Turning it on also saves the
 * interval field as "intervalTime" and starts the job alarm, while off stops it, in each case only
 * when a settings helper exists.
 */
package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;

public class UploadLocationTabListener implements TabSwitchView.TabSwitchListener {
    private final SecuritySettingsActivity activity;

    public UploadLocationTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int position, String title, String value) {
        UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
        // The state is committed before the interval and the alarm are handled, so it stays saved
        // even if a later step throws.
        userInfoStore.editor.putBoolean("locationServiceState", position == 0);
        userInfoStore.editor.commit();
        if (position == 0) {
            String time = activity.vehicleTimeInputItemView.getContent();
            // intervalStore is the same singleton as userInfoStore.
            UserInfoStore intervalStore = UserInfoStore.Holder.INSTANCE;
            // Unlike LocationSwitchClickListener, an empty field gets no "120000" fallback before
            // GsonUtil.parseInt.
            int timeInt = GsonUtil.parseInt(time);
            intervalStore.editor.putInt("intervalTime", timeInt);
            intervalStore.editor.commit();

            if (activity.userSettingsHelper != null) {
                activity.userSettingsHelper.toggleJobAlarm(true);
            }
        } else {
            if (activity.userSettingsHelper != null) {
                activity.userSettingsHelper.toggleJobAlarm(false);
            }
        }
    }
}
