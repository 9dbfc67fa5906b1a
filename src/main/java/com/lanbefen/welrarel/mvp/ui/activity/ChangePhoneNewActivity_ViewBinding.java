/*
 * Binds the new-phone screen's views and gives its two clickable views their behaviour. Tapping
 * codeTextView shows the captcha WebView and loads the local captcha page, whose result then
 * reaches the activity's CaptchaBridge. Tapping commitButton checks, in order, that the phone is
 * non-empty and passes ValidateUtils.isMobile, and that the code is non-empty and at least six
 * characters. The first failure shows a toast and returns; input that passes is sent as a
 * changeAccount request with +86 in front of the number. unbind clears the five view fields and
 * removes both listeners.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.api.ApiService;
import app.welrarel.listener.ChangePhoneCallback;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.util.StringUtils;

import java.util.HashMap;

public class ChangePhoneNewActivity_ViewBinding implements Unbinder {
    public ChangePhoneNewActivity target;

    /**
     * Kept apart from the activity's codeTextView field so unbind can detach the listener after
     * that field is nulled.
     */
    public View codeTextViewRef;
    public View commitView;

    public ChangePhoneNewActivity_ViewBinding(final ChangePhoneNewActivity target, View source) {
        this.target = target;

        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_phoneClearEditText, "field 'phoneEditText'", ClearEditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_codeEditText, "field 'codeEditText'", ClearEditText.class);

        View view = Utils.findRequiredView(source, R.id.activity_change_phone_codeTextView, "field 'codeTextView' and method 'getAuthCode'");
        target.codeTextView = Utils.castView(view, R.id.activity_change_phone_codeTextView, "field 'codeTextView'", TextView.class);
        codeTextViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // wv_captcha is read when the view is tapped, not here. It is bound at the end of
                // this constructor, so it is set by the time any click can run.
                target.wv_captcha.setVisibility(View.VISIBLE);
                // Each tap reloads the page from the app's assets; initViews has already enabled
                // JavaScript and registered jsBridge for it.
                target.wv_captcha.loadUrl("file:///android_asset/tencenweb.html?lan=zh-hk");
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.activity_change_phone_commitButton, "field 'commitButton' and method 'commit'");
        target.commitButton = Utils.castView(view1, R.id.activity_change_phone_commitButton, "field 'commitButton'", Button.class);
        commitView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String phone = StringUtils.getText(target.phoneEditText);
                String code = StringUtils.getText(target.codeEditText);
                if (TextUtils.isEmpty(phone)) {
                    AndroidUtils.showToast("请输入手机号");
                    return;
                } else if (!ValidateUtils.isMobile(phone)) {
                    AndroidUtils.showToast("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    AndroidUtils.showToast("");
                    return;
                } else if (code.length() < 6) {
                    AndroidUtils.showToast("验证码不能少与6位");
                    return;
                }
                // The user types the number without a country code, and +86 is prepended only in
                // the request map.
                HashMap<String, String> map = StringUtils.createMap("code", code);
                map.put("mobile", "+86" + phone);
                // presenter comes from initViews; ChangePhoneCallback receives the changeAccount
                // result.
                target.presenter.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).changeAccount(map), new ChangePhoneCallback(target), target.bindToLifecycle(), true, true);
            }
        });

        target.wv_captcha = Utils.findRequiredViewAsType(source, R.id.wv_captcha, "field 'wv_captcha'", WebView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.phoneEditText = null;
        target.codeEditText = null;
        target.codeTextView = null;
        target.commitButton = null;
        target.wv_captcha = null;

        // Both listeners are removed, so the anonymous classes holding target no longer keep the
        // activity reachable from the views.
        codeTextViewRef.setOnClickListener(null);
        codeTextViewRef = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
