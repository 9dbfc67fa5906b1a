/*
 * Toggles the location upload setting on the security settings screen. Each click flips the
 * activity's flag, swaps the switch image and saves the new state as "locationServiceState" in
 * UserInfoStore. Turning the switch on also stores the interval field as "intervalTime". The job
 * alarm is then toggled to match, when a settings helper exists.
 */
package app.welrarel.listener;

import android.text.TextUtils;
import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;

public class LocationSwitchClickListener implements View.OnClickListener {
    private final SecuritySettingsActivity activity;

    public LocationSwitchClickListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, so every branch below reads the new state, not the old one.
        activity.locationSwitchStatus =! activity.locationSwitchStatus;
        if (activity.locationSwitchStatus) {
            activity.mLocationSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_on);
        } else {
            activity.mLocationSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_off);
        }

        UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
        userInfoStore.editor.putBoolean("locationServiceState", activity.locationSwitchStatus);
        userInfoStore.editor.commit();

        if (activity.locationSwitchStatus) {
            String time = activity.vehicleTimeInputItemView.getContent();
            // An empty field falls back to "120000" before GsonUtil.parseInt, so "intervalTime" is always
            // written when the switch turns on.
            if (TextUtils.isEmpty(time)) {
                time = "120000";
            }
            int timeInt = GsonUtil.parseInt(time);
            userInfoStore.editor.putInt("intervalTime", timeInt);
            userInfoStore.editor.commit();
        }

        if (activity.locationSwitchStatus) {
            // A null helper skips the alarm change, but the stored preference still keeps the new
            // value.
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
