/*
 * Handles a pick in the base-address dialog. The chosen item's text becomes the stored base URL,
 * and for every choice except 6 it also becomes the web URL. Choices 0, 1, 2 and 6 also commit a
 * fixed picture address to the store. Whatever the choice, the account is then logged out and the
 * process ends.
 */
package app.ui.main;

import android.view.View;

import app.common.account.AccountManager;
import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class BaseUrlSelectListener implements MaterialDialog.ListCallbackSingleChoice {

    public BaseUrlSelectListener(MineFragment fragment) {
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Choices 0 to 2 set both URLs from the item text and differ only in the picture address
        // they commit.
        if (which == 0) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(text.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(text.toString());
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            store.editor.putString("baseImageUrl", "http://test.example/picture/");
            store.editor.commit();
        } else if (which == 1) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(text.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(text.toString());
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            store.editor.putString("baseImageUrl", "https://images.example/picture/");
            store.editor.commit();
        } else if (which == 2) {
            UserInfoStore.Holder.INSTANCE.setBaseUrl(text.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(text.toString());
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            store.editor.putString("baseImageUrl", "http://192.168.3.219/picture/");
            store.editor.commit();
        } else if (which == 6) {
            // Choice 6 sets only the base URL, so the web URL keeps its earlier value, and its
            // picture address ends in an open query parameter.
            UserInfoStore.Holder.INSTANCE.setBaseUrl(text.toString());
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            store.editor.putString("baseImageUrl", "http://192.168.3.216:8082/picture/getImgStream?idFile=");
            store.editor.commit();
        } else {
            // Any other position changes only the two URLs and leaves the stored picture address
            // as it was.
            UserInfoStore.Holder.INSTANCE.setBaseUrl(text.toString());
            UserInfoStore.Holder.INSTANCE.setBaseWebUrl(text.toString());
        }

        // Close everything and end the process
        AccountManager.getInstance().logout();
        // logout is called first because no code after System.exit runs in this process.
        System.exit(0);
        return true;
    }
}
