/*
 * Checks a phone number, then opens a captcha dialog and hands successful verification results to
 * a caller's callback. requestCaptcha stores the callback, validates the phone with a toast on
 * failure, and shows the dialog with captchaListener attached. The listener later parses the
 * dialog's JSON into CaptchaInfo and calls back.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;

import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.common.util.GsonUtil;

import java.net.URLEncoder;

import org.json.JSONObject;

public class CaptchaRequester {
    public Context context;
    public String phone;

    public CaptchaCallback callback;

    public CaptchaRequester(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    public void requestCaptcha(CaptchaCallback callback) {
        // Stored before validation, so even a call rejected for a bad phone replaces the earlier
        // callback.
        this.callback = callback;

        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("请输入手机号");
            return;
        }

        if (!ValidateUtils.isMobile(phone)) {
            AndroidUtils.showToast("请输入正确的手机号");
            return;
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("uin", Integer.parseInt("000000000"));
            // The app parameters go to the dialog as URL-encoded JSON; any exception while
            // building them or showing the dialog is only printed.
            String appparams = URLEncoder.encode(obj.toString(), "utf-8");
            com.tencent.captchasdk.TCaptchaDialog tcAuthVerifyNew = new com.tencent.captchasdk.TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", captchaListener, appparams);
            tcAuthVerifyNew.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public com.tencent.captchasdk.TCaptchaVerifyListener captchaListener = new com.tencent.captchasdk.TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {

            CaptchaInfo captchaInfo = (CaptchaInfo) GsonUtil.fromJson(jsonObject.toString(), new TypeToken<CaptchaInfo>(){}.getType());
            captchaInfo.captchaAppId = captchaInfo.appid;
            AndroidUtils.logLongInfo("CaptchaInfo", GsonUtil.toJson(captchaInfo));
            // Only ret 0 reaches the callback; other results are logged and dropped.
            if(captchaInfo.ret == 0){
                callback.onCaptcha(captchaInfo);
            }
        }
    };

    public interface CaptchaCallback {
        void onCaptcha(CaptchaInfo captchaInfo);
    }
}
