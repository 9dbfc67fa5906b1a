package app.welrarel.listener;

import app.prefs.UserInfoStore;
import app.widget.util.GsonUtil;
import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

public class SecuritySettingsSendListener implements TabSwitchView.TabSwitchListener {

    private final SecuritySettingsActivity activity;

    public SecuritySettingsSendListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int index, String text, String value) {
        // Only the normalized tab value is saved through setKeyXarId. The index and text are
        // ignored.
        UserInfoStore.SingletonHolder.INSTANCE.
                setKeyXarId(GsonUtil.
                        normalize(value));
    }
}
