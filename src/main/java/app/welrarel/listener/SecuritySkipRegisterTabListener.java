/*
 * Saves the skip-registration switch. Choosing tab 0 stores true under "skip_register", and any
 * other tab stores false. The editor then commits the value. The title and value arguments are not
 * used.
 */
package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;

/**
 * 跳过注册开启/关闭状态保存回调接口
 */
public class SecuritySkipRegisterTabListener implements TabSwitchView.TabSwitchListener {
    public final SecuritySettingsActivity activity;

    public SecuritySkipRegisterTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int position, String title, String value) {
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        store.editor.putBoolean("skip_register", position == 0);
        store.editor.commit();
    }
}
