/*
 * Wires the old-phone verification screen. It looks up the phone input, the code input, the code
 * link, the commit button and the captcha web view in the inflated layout, stores them on the
 * activity, and attaches click handlers. Tapping the code link shows the captcha page in the web
 * view. Tapping commit validates both inputs and sends the request through the activity's
 * presenter. unbind() clears the stored views and detaches both listeners, and a second call
 * throws.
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

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import com.hjq.toast.ToastUtils;
import app.android.util.ValidateUtils;
import app.api.ApiService;
import app.welrarel.listener.ChangePhoneOldCallback;

import java.util.HashMap;

public class ChangePhoneOldActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    public ChangePhoneOldActivity target;

    /**
     * Kept only so unbind() can detach the listeners from these two views.
     */
    public View codeTextViewClickable;
    public View commitButtonClickable;

    public ChangePhoneOldActivity_ViewBinding(final ChangePhoneOldActivity target, View source) {
        this.target = target;

        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_phoneClearEditText, "field 'phoneEditText'", ClearEditText.class);
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.activity_change_phone_codeEditText, "field 'codeEditText'", ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.activity_change_phone_codeTextView, "field 'codeTextView' and method 'getAuthCode'");
        target.codeTextView = Utils.castView(view, R.id.activity_change_phone_codeTextView, "field 'codeTextView'", TextView.class);
        codeTextViewClickable = view;
        // ButterKnife's debouncing listener ignores further clicks posted before the current one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // wv_captcha is assigned at the end of the constructor; this handler reads it only
                // at click time, by which point it is set.
                target.wv_captcha.setVisibility(View.VISIBLE);
                target.wv_captcha.loadUrl("file:///android_asset/tencenweb.html?lan=zh-hk");
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_change_phone_commitButton, "field 'commitButton' and method 'commit'");
        target.commitButton = Utils.castView(view, R.id.activity_change_phone_commitButton, "field 'commitButton'", Button.class);
        commitButtonClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Checks run in order and stop at the first failure with a toast: empty phone,
                // phone rejected by ValidateUtils.isMobile, empty code, then code shorter than 6
                // characters; for example, a code of "12345" passes the empty check but shows the
                // length toast and nothing is sent.
                String phone = target.phoneEditText.getText().toString().trim();
                String code = target.codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (!ValidateUtils.isMobile(phone)) {
                    ToastUtils.show("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                } else if (code.length() < 6) {
                    ToastUtils.show("验证码不能少与6位");
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", code);
                    // The trimmed digits are sent with a "+86" prefix, so the server gets the
                    // prefixed form rather than the raw input.
                    map.put("mobile", "+86" + phone);
                    RequestHelper requestHelper = target.presenter;
                    // The lifecycle transformer ties the request stream to this activity's
                    // lifecycle; ChangePhoneOldCallback is built around the activity itself.
                    com.trello.rxlifecycle2.LifecycleTransformer transformer = target.bindToLifecycle();
                    ChangePhoneOldCallback callback = new ChangePhoneOldCallback(target);
                    requestHelper.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).testAccount(map), callback, transformer, true, true);
                }
            }
        });
        target.wv_captcha = Utils.findRequiredViewAsType(source, R.id.wv_captcha, "field 'wv_captcha'",
                WebView.class);
    }

    @Override
    public void unbind() {
        ChangePhoneOldActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneEditText = null;
        target.codeEditText = null;
        target.codeTextView = null;
        target.commitButton = null;
        target.wv_captcha = null;

        // Removing the listeners drops the anonymous handlers, which capture the activity.
        codeTextViewClickable.setOnClickListener(null);
        codeTextViewClickable = null;
        commitButtonClickable.setOnClickListener(null);
        commitButtonClickable = null;
    }
}
