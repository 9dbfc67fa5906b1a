/*
 * Wires the registration screen's views and click handling onto a RegisterActivity, and detaches
 * them again in unbind. The constructor looks up every view by id, stores it on the activity, and
 * attaches debounced click listeners for five views: request a verification code, register, open
 * the user agreement, open the privacy policy, and close the screen. The register listener
 * validates the phone, code and password in a fixed order. Only then does it check the agreement
 * flag and send the request through the activity's presenter. unbind must run at most once, after
 * which the activity's view fields and these listeners are cleared.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.RegisterInfo;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.api.ApiService;
import app.account.CaptchaRequester;
import app.welrarel.listener.CaptchaRequestCallback;
import app.welrarel.listener.RegisterResponseCallback;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.security.crypto.util.PasswordCipher;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Each clickable view is also kept here so unbind can detach its listener. Three of them
   * (agreement, login, privacy policy) have no field on the activity at all.
   */
  public View codeView;

  public View registerView;

  public View userAgreementView;

  public View loginView;

  public View privacyPolicyView;

  /**
   * Uses ButterKnife's required lookups, which throw naming the quoted field or method when the
   * layout lacks the id. Listeners capture the final target, so they keep the activity reachable
   * until unbind clears them.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.logoTipTextView = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_logoTipTextView, "field 'logoTipTextView'", TextView.class);
    target.phoneClearEditTextView = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_phoneClearEditText, "field 'phoneClearEditTextView'", ClearEditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_codeEditText, "field 'codeEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.layout_register_forget_password_codeTextView, "field 'codeTextView' and method 'getAuthCode'");
    target.codeTextView = Utils.castView(view, R.id.layout_register_forget_password_codeTextView, "field 'codeTextView'", TextView.class);
    codeView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The phone is trimmed but not validated here. Whatever the user typed, empty included, is
        // handed to CaptchaRequester together with the activity.
        String phone = target.phoneClearEditTextView.getText().toString().trim();
        new CaptchaRequester(target, phone).requestCaptcha(new CaptchaRequestCallback(target, phone));
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_passwordEditText, "field 'passwordEditText'", PasswordEditText.class);
    target.registerCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_register_checkBox, "field 'registerCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_register_registerButton, "field 'registerButton' and method 'register'");
    target.registerButton = Utils.castView(view, R.id.activity_register_registerButton, "field 'registerButton'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The trimmed phone is written to the activity's field rather than a local, so the
        // activity and the callback, which receives it, can read the number later.
        target.phone = target.phoneClearEditTextView.getText().toString().trim();
        String code = target.codeEditText.getText().toString().trim();
        String password = target.passwordEditText.getText().toString().trim();
        // The checks run in order and stop at the first failure, each showing one toast. For
        // example, an empty code with a valid phone reports only the missing code, whatever the
        // password holds.
        if (TextUtils.isEmpty(target.phone)) {
          AndroidUtils.showToast("请输入手机号");
        } else if (!ValidateUtils.isMobile(target.phone)) {
          AndroidUtils.showToast("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
          AndroidUtils.showToast("请输入验证码");
        } else if (code.length() < 6) {
          AndroidUtils.showToast("验证码不能少与6位");
        } else if (TextUtils.isEmpty(password)) {
          AndroidUtils.showToast("请输入密码");
        } else if (password.length() < 6) {
          // Same rule for the password, checked before the letter-and-digit test. "  ab12 " trims
          // to "ab12" and is rejected for length before its content is looked at.
          AndroidUtils.showToast("密码不能少与6位");
        } else if (!ValidateUtils.isLetterDigit(password)) {
          AndroidUtils.showToast("密码必须包含字母和数字");
        } else {
          RegisterInfo info = new RegisterInfo();
          // The request sends the number with the "+86" prefix, while target.phone keeps the bare
          // trimmed digits.
          info.drivertel = "+86" + target.phone;
          // The body holds the output of PasswordCipher.encrypt, not the typed password.
          info.driverpassword = PasswordCipher.encrypt(password);
          info.code = code;
          // registration requires the user agreement and privacy policy to be accepted
          if (!target.agreedToTerms) {
            // Reached only after every field check passes, so a user who has not agreed sees this
            // toast last.
            AndroidUtils.showToast("请先阅读并同意用户协议和隐私政策");
          } else {
            // The request goes through the activity's registerPresenter with a lifecycle
            // transformer from the activity, so the callback is tied to this screen's lifecycle.
            RequestHelper requestHelper = target.registerPresenter;
            LifecycleTransformer lifecycle = target.bindToLifecycle();
            RegisterResponseCallback callback = new RegisterResponseCallback(target);
            // A fresh ApiService is created from the shared Retrofit instance on each click. The
            // RegisterResponseCallback receives the activity to act on the result.
            requestHelper.request(target, RetrofitManager.getInstance().retrofit.create(ApiService.class).register(info), callback, lifecycle, true, true);
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_userAgreementTextView, "method 'userAgreement'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Starting from the activity's own context means no new-task flag is needed on the intent.
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // WebViewActivity reads "url" and "title" from the extras. The page is a path on the
        // configured base URL, selected by its type query parameter.
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=DriverRegisterPatch");
        bundle.putString("title", "用户协议");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_loginTextView, "method 'login'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Closes this screen instead of starting another, returning to whatever activity lies
        // beneath it.
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_privacyPolicyTextView, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same flow as the user agreement link; only the type parameter and the title differ.
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", RetrofitManager.getInstance().config.baseUrl + "smc/systemcause/cause?terminal=android&type=CustomerRegisterPatch");
        bundle.putString("title", "隐私政策");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoTipTextView = null;
    target.phoneClearEditTextView = null;
    target.codeEditText = null;
    target.codeTextView = null;
    target.passwordEditText = null;
    target.registerCheckBox = null;
    target.registerButton = null;

    // Removing each listener drops the anonymous class's reference to the activity before the view
    // field is cleared.
    codeView.setOnClickListener(null);
    codeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
