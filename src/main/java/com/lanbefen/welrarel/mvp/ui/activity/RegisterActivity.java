/*
 * Registration screen with a phone field, a code field, a password field, a terms checkbox, a
 * register button and a code countdown label. initViews sets the welcome text, creates the request
 * objects, tracks checkbox changes and wires the button's enabled state to the field lengths.
 * startCountDown runs a 60-second countdown on the code label, and onDestroy cancels it if one was
 * started.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.CountDownTextTimer;
import app.ui.dialog.InputValidator;
import app.network.request.CaptchaRequest;
import app.network.request.QueryRequest;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.activity_register_logoTipTextView)
    public TextView logoTipTextView;
    @BindView(R.id.activity_register_phoneClearEditTextView)
    public ClearEditText phoneClearEditTextView;
    @BindView(R.id.activity_register_codeEditText)
    public ClearEditText codeEditText;
    @BindView(R.id.activity_register_passwordEditText)
    public PasswordEditText passwordEditText;
    @BindView(R.id.activity_register_registerCheckBox)
    public CheckBox registerCheckBox;
    @BindView(R.id.activity_register_registerButton)
    public Button registerButton;
    @BindView(R.id.activity_register_codeTextView)
    public TextView codeTextView;

    public QueryRequest registerPresenter;
    public CaptchaRequest basePresenter;
    /**
     * Flipped on every checkbox change rather than copied from it. It matches the box only while
     * both start out unchecked and false.
     */
    public boolean agreedToTerms;
    public CountDownTextTimer codeCountDownTimer;
    public String phone;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {

        logoTipTextView.setText("欢迎注册");

        registerPresenter = new QueryRequest();
        basePresenter = new CaptchaRequest<>();

        registerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreedToTerms = !agreedToTerms;
            }
        });

        // The register button is enabled once each field reaches its length
        InputValidator.Builder builder = new InputValidator.Builder();
        // Required lengths: 11 characters for the phone, 6 for the code and 6 for the password.
        builder.addField(phoneClearEditTextView, 11);
        builder.addField(codeEditText, 6);
        builder.addField(passwordEditText, 6);
        builder.submitView = registerButton;
        // The validator is not stored in a field; building it is enough to wire the fields to
        // registerButton.
        new InputValidator(builder);

        titleBar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        titleBar.setLeftIcon(R.mipmap.icon_back_black);
    }

    @Override
    public String getTitleText() {
        // An empty title, so the white title bar shows only the back icon.
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when startCountDown was never called.
        if (codeCountDownTimer != null) codeCountDownTimer.cancel();
    }


    /**
     * Creates a new timer each time it is called. 60000 ms with a 1000 ms interval updates
     * codeTextView about once a second for a minute, and the timer is kept in codeCountDownTimer
     * so onDestroy can cancel it.
     */
    public static void startCountDown(RegisterActivity registerActivity) {
        registerActivity.codeCountDownTimer = new CountDownTextTimer(registerActivity.codeTextView, 60000L, 1000L);
        registerActivity.codeCountDownTimer.start();
    }

}
