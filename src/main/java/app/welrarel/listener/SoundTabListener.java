/*
 * Passes every tab check in the sound switch to SecuritySettingsActivity.updateSoundSetting,
 * ignoring the index, title and value it receives.
 */
package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

public class SoundTabListener implements TabSwitchView.TabSwitchListener {
    private final SecuritySettingsActivity activity;

    public SoundTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int index, String title, String value) {
        SecuritySettingsActivity.updateSoundSetting(activity);
    }
}
