/*
 * Binds CodeFragment's views and supplies its two click actions. Tapping the code text view hides
 * the keyboard, then makes the host LoginActivity's captcha web view visible and loads a local
 * asset page into it. Tapping login checks the phone, the code and policy agreement in order,
 * stopping at the first failure with a toast. It then builds the request map and calls the
 * presenter's login. unbind nulls the four fields, removes both listeners, and can succeed only
 * once.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.util.StringUtils;
import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.driver.contract.LoginPresenter;

import java.util.HashMap;

public class CodeFragment_ViewBinding implements Unbinder {
  public CodeFragment target;

  /**
   * Kept so unbind can remove the click listeners from these two views.
   */
  public View codeTextClickView;
  public View loginClickView;

  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.fragment_code_phoneEditText, "field 'phoneEditText'", ClearEditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_code_codeEditText, "field 'codeEditText'", ClearEditText.class);
    codeTextClickView = Utils.findRequiredView(source, R.id.fragment_code_codeTextView, "field 'codeTextView' and method 'getAuthCode'");
    target.codeTextView = Utils.castView(codeTextClickView, R.id.fragment_code_codeTextView, "field 'codeTextView'", TextView.class);
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap runs doClick
    // once.
    codeTextClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

       target.hideKeyboard();

        // The cast requires the host to be LoginActivity, or it throws ClassCastException;
        // getActivity() returns null when detached, hence the null check.
        LoginActivity activity = (LoginActivity) target.getActivity();

        if(activity!=null){
         activity.wv_captcha.setVisibility(View.VISIBLE);
          activity.wv_captcha.loadUrl("file:///android_asset/tencenweb.html?lan=zh-hk");
        }
      }
    });
    loginClickView = Utils.findRequiredView(source, R.id.fragment_code_loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(loginClickView, R.id.fragment_code_loginButton, "field 'loginButton'", Button.class);
    loginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.hideKeyboard();
        String name = StringUtils.getText(target.phoneEditText);
        // Order of checks: phone empty, phone format via ValidateUtils.isMobile, code empty, code
        // length of at least 6, then agreement. For example, a valid phone with a 5-digit code
        // stops at the length check.
        if (TextUtils.isEmpty(name)) {
          AndroidUtils.showToast("请输入手机号");
          return;
        }
        boolean isTrue = ValidateUtils.isMobile(name);
        if (isTrue == false) {
          AndroidUtils.showToast("请输入正确的手机号");
          return;
        }
        String code = StringUtils.getText(target.codeEditText);
        if (TextUtils.isEmpty(code)) {
          AndroidUtils.showToast("");
          return;
        }
        if (code.length() < 6) {
          AndroidUtils.showToast("验证码不能少于6位");
          return;
        }
        if (!target.agreedToPolicy) {
          AndroidUtils.showToast("请先同意用户协议和隐私政策");
          return;
        }
        // mobile carries the number with +86 put in front, while username carries it bare; an
        // entered number n is sent as "+86" + n under mobile.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "+86" + name);
        params.put("username", name);
        params.put("password", "password");
        params.put("code", code);
        ((LoginPresenter) target.presenter).login(params, true, true);
      }
    });
  }

  @Override
  public void unbind() {
    CodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEditText = null;
    target.codeEditText = null;
    target.codeTextView = null;
    target.loginButton = null;

    // Listeners are removed first, while the view references are still held; the fields are nulled
    // afterwards.
    codeTextClickView.setOnClickListener(null);
    codeTextClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
