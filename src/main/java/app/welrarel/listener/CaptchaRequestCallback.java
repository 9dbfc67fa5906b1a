/*
 * Turns a captcha result into an SMS-code request for driver registration. When ret is 0 it fills
 * in the phone and action, then asks the activity's presenter to send the code, and
 * CaptchaResponseCallback handles the reply.
 */
package app.welrarel.listener;

import app.account.CaptchaRequester;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.lanbefen.welrarel.mvp.ui.activity.RegisterActivity;

public class CaptchaRequestCallback implements CaptchaRequester.CaptchaCallback {

    private final RegisterActivity activity;
    private final String phone;

    public CaptchaRequestCallback(RegisterActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onCaptcha(CaptchaInfo captchaInfo) {
        // Any ret other than 0 stops here, with no request and no message.
        if (captchaInfo.ret == 0) {
            captchaInfo.mobile = "+86" + phone;
            captchaInfo.action = "driverRegister";
            //请求验证码
            this.activity.basePresenter.requestSmsCode(this.activity, captchaInfo, true, this.activity.bindToLifecycle(), new CaptchaResponseCallback(this.activity));
        }
    }
}
