/*
 * When the captcha check returns ret 0, asks the edit screen's presenter to send an SMS code with
 * bizType UpdateBankCard for that screen's merchantId; any other ret value sends nothing.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;

import app.account.CaptchaRequester;
import app.driver.contract.BusinessBankPresenter;
import app.util.StringUtils;

import java.util.HashMap;

public class AuthCodeCallback implements CaptchaRequester.CaptchaCallback {

    public final BusinessMerchantEditActivity activity;

    public AuthCodeCallback(BusinessMerchantEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptcha(CaptchaInfo captchaInfo) {
        if (captchaInfo.ret == 0) {
            HashMap<String, String> params = StringUtils.createMap("bizType", "UpdateBankCard");
            // merchantId is null if the edit screen was opened without extras carrying it, and is
            // sent as-is.
            params.put("merchantId", activity.merchantId);
            ((BusinessBankPresenter) activity.presenter).sendSmsCode(params, true);
        }
    }
}
