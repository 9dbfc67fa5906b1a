/*
 * Resets a forgotten password using a phone number and a text-message code. initViews creates the
 * request objects and an InputValidator that links the phone, code and password fields to the
 * commit button. getAuthCode asks a CaptchaRequester for a code, and startCountDown runs a
 * 60-second timer on the code text. commit checks the input and posts resetPwd with a
 * ForgetPasswordCallback. onDestroy cancels the timer if one was started.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.android.util.CountDownTextTimer;
import app.android.util.ValidateUtils;
import app.ui.dialog.InputValidator;
import app.api.ApiService;
import app.network.request.CaptchaRequest;
import app.network.request.QueryRequest;
import app.welrarel.listener.CaptchaCallback;
import app.welrarel.listener.ForgetPasswordCallback;
import app.account.CaptchaRequester;
import app.util.StringUtils;
import app.security.crypto.util.PasswordCipher;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.layout_register_forget_password_logoTipTextView)
    public TextView logoTipTextView;
    @BindView(R.id.layout_register_forget_password_phoneClearEditText)
    public ClearEditText phoneEditText;
    @BindView(R.id.layout_register_forget_password_codeEditText)
    public ClearEditText codeEditText;
    @BindView(R.id.layout_register_forget_password_codeTextView)
    public TextView codeTextView;
    @BindView(R.id.layout_register_forget_password_passwordEditText)
    public PasswordEditText passwordEditText;
    @BindView(R.id.activity_forget_password_commitButton)
    public Button commitButton;
    public CountDownTextTimer countDownTimer;
    public QueryRequest requestModel;

    public CaptchaRequest registerModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
    @Override
    public void initViews() {
        // The title is set on the logo tip text inside the layout, not on the title bar.
        logoTipTextView.setText("重置密码");
        requestModel = new QueryRequest();
        registerModel = new CaptchaRequest<>();
        InputValidator.Builder builder = new InputValidator.Builder();
        builder.addField(phoneEditText, 11);
        builder.addField(codeEditText, 6);
        builder.addField(passwordEditText, 6);
        builder.submitView = commitButton;
        new InputValidator(builder);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        titleBar.setLeftIcon(R.mipmap.icon_back_black);
    }
    @Override
    public BaseFragment createFragment() {
        return null;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
    @Override
    public BaseView createView() {
        return null;
    }
    /**
     * The phone text is passed to both the requester and the CaptchaCallback. The callback holds
     * this activity.
     */
    void getAuthCode() {
        String phone = StringUtils.getText(phoneEditText);
        CaptchaRequester captchaRequester = new CaptchaRequester(this, phone);
        captchaRequester.requestCaptcha(new CaptchaCallback(this, phone));
    }
    /**
     * This method is static and acts on the activity it is given. 60_000 ms in ticks of 1_000 ms
     * gives 60 updates of the code text.
     */
    public static void startCountDown(ForgetPasswordActivity activity) {
        activity.countDownTimer = new CountDownTextTimer(activity.codeTextView, 60_000L, 1_000L);
        activity.countDownTimer.start();
    }
    /**
     * Checks run top to bottom, and the first failure shows a toast and returns. For example, code
     * "1234" passes the empty check but stops at the length check, so the password is never
     * examined.
     */
    void commit() {
        String phone = StringUtils.getText(phoneEditText);
        String code = StringUtils.getText(codeEditText);
        // The password is trimmed straight from the field, while phone and code go through
        // StringUtils.getText.
        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            AndroidUtils.showToast("请输入手机号");
            return;
        } else if (!ValidateUtils.isMobile(phone)) {
            AndroidUtils.showToast("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(code)) {
            AndroidUtils.showToast("请输入验证码");
            return;
        } else if (code.length() < 6) {
            AndroidUtils.showToast("验证码不能少与6位");
            return;
        } else if (TextUtils.isEmpty(password)) {
            AndroidUtils.showToast("请输入密码");
            return;
        } else if (password.length() < 6) {
            AndroidUtils.showToast("密码不能少与6位");
            return;
        } else if (!ValidateUtils.isLetterDigit(password)) {
            AndroidUtils.showToast("密码必须包含字母和数字");
            return;
        }
        // The map starts with the code; mobile and newPassword are added below.
        HashMap param = StringUtils.createMap("code", code);
        // A country prefix is added, so 13800000000 is sent as +8613800000000. The password is
        // sent only after PasswordCipher.encrypt.
        param.put("mobile", "+86" + phone);
        param.put("newPassword", PasswordCipher.encrypt(password));

        com.trello.rxlifecycle2.LifecycleTransformer lifecycle = bindToLifecycle();
        ForgetPasswordCallback callback = new ForgetPasswordCallback(this);
        requestModel.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).resetPwd(param), callback, lifecycle, true, true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
