/*
 * Saves the scan_road switch. Tab 0 stores true under "scan_road" in the user info store, and any
 * other tab stores false. The editor then commits the value. The title and value arguments are
 * ignored.
 */
package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;

/**
 * scan_road开启/关闭状态保存回调接口
 */
public class SecurityScanRoadTabListener implements TabSwitchView.TabSwitchListener {
    public final SecuritySettingsActivity activity;

    public SecurityScanRoadTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int position, String title, String value) {
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        store.editor.putBoolean("scan_road", position == 0);
        store.editor.commit();
    }
}
