package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;

/**
 * The tab value must be numeric. It is parsed and stored as the bank auth status, and position
 * and tabName are ignored.
 */
public class BankAuthStatusTabListener implements TabSwitchView.TabSwitchListener{
    public final SecuritySettingsActivity activity;
    public BankAuthStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabChecked(int position, String tabName, String value) {
        int status = GsonUtil.parseInt(value);
        UserInfoStore.Holder.INSTANCE.setBankAuthStatus(status);
    }
}
