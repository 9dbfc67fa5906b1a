package app.welrarel.listener;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

import app.prefs.UserInfoStore;
import app.common.util.GsonUtil;

/**
 * The tab value must be numeric. It is saved under "signatureStatus", and position and tabName
 * are ignored.
 */
public class SignatureStatusTabListener implements TabSwitchView.TabSwitchListener{
    public final SecuritySettingsActivity activity;
    public SignatureStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabChecked(int position, String tabName, String value) {
        UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
        int status = GsonUtil.parseInt(value);
        // Nothing is persisted until commit is called below.
        userInfoStore.editor.putInt("signatureStatus", status);
        userInfoStore.editor.commit();
    }
}
