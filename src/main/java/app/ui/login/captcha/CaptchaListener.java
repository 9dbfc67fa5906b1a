/*
 * Handles the result of the captcha check. When ret is 0, it adds the check's appid, randstr and
 * ticket to the caller's login parameter map, saves the token argument through setPhone, blanks
 * the stored token and starts the password login with that same map. Any other ret does nothing.
 */
package app.ui.login.captcha;

import app.account.CaptchaRequester;
import app.prefs.UserInfoStore;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.login.PasswordFragment;

import java.util.Map;

public class CaptchaListener implements CaptchaRequester.CaptchaCallback {

    public final PasswordFragment fragment;
    public final Map params;
    public final String token;

    public CaptchaListener(PasswordFragment fragment, Map params, String token) {
        this.fragment = fragment;
        this.params = params;
        this.token = token;
    }

    @Override
    public void onCaptcha(CaptchaInfo info) {
        if (info.ret == 0) {
            // The numeric appid is joined with an empty string so it goes into the map as text,
            // like the other two captcha entries.
            params.put("appid", info.appid + "");
            params.put("randstr", info.randstr);
            params.put("ticket", info.ticket);

            UserInfoStore.Holder.INSTANCE.setPhone(token);
            // Clear the stored token before logging in again
            UserInfoStore store = UserInfoStore.Holder.INSTANCE;
            // The empty token is written and committed before login is called.
            store.editor.putString("token", "");
            store.editor.commit();
            PasswordFragment.login(fragment, params);
        }
    }
}
