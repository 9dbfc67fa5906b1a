/*
 * Continues the password-reset flow after a captcha result. A ret of 0 leads to an SMS code
 * request with the "resetpasswd" action, whose reply goes to ForgetPasswordResponseCallback; any
 * other ret is dropped silently.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.lanbefen.welrarel.mvp.ui.activity.ForgetPasswordActivity;

import app.account.CaptchaRequester;

public class CaptchaCallback implements CaptchaRequester.CaptchaCallback {
    private final ForgetPasswordActivity activity;
    private final String phone;

    public CaptchaCallback(ForgetPasswordActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onCaptcha(CaptchaInfo info) {
        if (info.ret == 0) {
            info.action = "resetpasswd";
            String prefix = "+86";
            // The stored phone gets a "+86" prefix, so "12345" becomes "+8612345".
            info.mobile = new StringBuilder(prefix).append(phone).toString();
            activity.registerModel.requestSmsCode(activity, info, true, activity.bindToLifecycle(), new ForgetPasswordResponseCallback(activity));
        }
    }
}
