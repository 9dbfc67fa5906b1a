/*
 * Switches the server the app talks to, then logs out and ends the process. The chosen item's text
 * becomes the base URL. Positions 0, 1 and 2 also set it as the web URL and commit a matching
 * image base URL. Position 6 commits an image URL but leaves the web URL alone, and any other
 * position sets base and web URLs without touching the image URL.
 */
package app.welrarel.listener;

import android.view.View;

import app.common.account.AccountManager;
import app.prefs.UserInfoStore;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;

public class LoginServerSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    private final LoginActivity activity;

    public LoginServerSelectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int position, CharSequence item) {
        // Example: choosing position 1 writes that item's text as base and web URL and commits
        // that server's image URL before the exit below.
        if (position == 0) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(item.toString());
            UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
            userInfoStore.editor.putString("baseImageUrl", "http://demo.freight.example/picture/");
            userInfoStore.editor.commit();
        } else if (position == 1) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(item.toString());
            UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
            userInfoStore.editor.putString("baseImageUrl", "https://main.freight.example/picture/");
            userInfoStore.editor.commit();
        }else if (position == 2) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(item.toString());
            UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
            userInfoStore.editor.putString("baseImageUrl", "http://192.168.3.219/picture/");
            userInfoStore.editor.commit();
        } else if (position == 6) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
            UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
            userInfoStore.editor.putString("baseImageUrl", "http://192.168.3.216:8082/picture/getImgStream?idFile=");
            userInfoStore.editor.commit();
        } else {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(item.toString());
        }
        // The base URL is written once more with the same text, so every path ends with it set.
        UserInfoStore.Holder.INSTANCE.setBaseUrl(item.toString());
        // Logout runs first because System.exit ends the process; the return after it is not
        // reached once exit succeeds.
        AccountManager.getInstance().logout();
        //切换服务器地址后退出应用
        System.exit(0);
        return true;
    }
}
