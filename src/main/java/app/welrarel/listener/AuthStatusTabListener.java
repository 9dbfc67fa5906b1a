/*
 * Turns a tab pick on the security settings screen into a stored authStatus flag, then shows or
 * hides that screen's authStatus layout to match. The flag is committed before the layout changes.
 */
package app.welrarel.listener;

import android.view.View;

import app.prefs.UserInfoStore;
import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;

public class AuthStatusTabListener implements TabSwitchView.TabSwitchListener {

    private final SecuritySettingsActivity activity;

    public AuthStatusTabListener(SecuritySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChecked(int index, String text, String value) {
        /**
         * 0 表示 开启状态
         * 1 表示 关闭状态
         */
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        // Index 0 stores true; every other index, not only 1, stores false and also hides the
        // layout.
        store.editor.putBoolean("authStatus", index == 0);
        store.editor.commit();
        if (index == 0) {
            activity.authStatusLinearLayout.setVisibility(View.VISIBLE);
        } else {
            activity.authStatusLinearLayout.setVisibility(View.GONE);
        }
    }
}
