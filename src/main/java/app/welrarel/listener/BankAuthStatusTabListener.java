package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;

/**
 * The tab title must be numeric. Its parsed value is stored as the bank auth status, and tag and
 * menuId are ignored.
 */
public class BankAuthStatusTabListener implements TabSwitchView.TabSwitchListener{
    public final SecuritySettingsActivity activity;
    public BankAuthStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabChecked(int tag, String menuId, String title) {
        int status = GsonUtil.parseInt(title);
        UserInfoStore.Holder.INSTANCE.setBankAuthStatus(status);
    }
}
