/*
 * Phone-and-SMS-code login form that acts as LoginView and LoginForm for a LoginPresenter.
 * initView sets up an InputValidator tying the phone and code fields to the login button, and
 * prefills the stored phone. Click handling and request building live in the matching ViewBinding.
 * The presenter reports back through showMessage, showLoginSuccess and onRequestSuccess; the last
 * two store the token and open MainActivity, or start a countdown on the code text view.
 * setChecked records policy agreement, which the login click requires before sending.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.login;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.android.util.AndroidUtils;
import app.android.util.CountDownTextTimer;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.dialog.InputValidator;
import app.mvp.base.BaseMvpFragment;
import app.ui.callback.LoginForm;
import app.prefs.UserInfoStore;
import app.util.StringUtils;
import app.driver.contract.LoginPresenter;
import app.driver.contract.LoginView;

public class CodeFragment extends BaseMvpFragment<LoginView, LoginPresenter> implements LoginView , LoginForm {

    @BindView(R.id.fragment_code_phoneEditText)
    public ClearEditText phoneEditText;
    @BindView(R.id.fragment_code_codeEditText)
    public ClearEditText codeEditText;
    @BindView(R.id.fragment_code_codeTextView)
    public TextView codeTextView;
    @BindView(R.id.fragment_code_loginButton)
    public Button loginButton;

    /**
     * Changed only through setChecked; the login click handler refuses to send while this is
     * false.
     */
    public boolean agreedToPolicy = false;

    @Override
    public void setChecked(boolean checked) {
        this.agreedToPolicy = checked;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public BasePresenter createPresenter() {
        return new app.driver.presenter.LoginPresenter(getContext());
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public String getAccount() {
        // Returns "" when the field is not bound instead of reading a null view.
        if (phoneEditText != null) {
            return StringUtils.getText(phoneEditText);
        }
        return "";
    }

    @Override
    public void initView() {
        InputValidator.Builder b = new InputValidator.Builder();
        // The numbers are per-field lengths, 11 for the phone and 6 for the code, given to the
        // validator together with the login button as submitView.
        b.addField(phoneEditText, 11);
        b.addField(codeEditText, 6);
        b.submitView = loginButton;
        new InputValidator(b);
        String phone = UserInfoStore.Holder.INSTANCE.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneEditText.setText(phone);
            // Moves the cursor after the prefilled number, for example to index 11 for an 11-digit
            // phone.
            phoneEditText.setSelection(phone.length());
        }
    }

    @Override
    public void setAccount(String phone) {
        if (phoneEditText != null) {
            phoneEditText.setText(phone);
            if (!TextUtils.isEmpty(phone)) {
                phoneEditText.setSelection(phone.length());
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Any exception from showing the toast is logged and swallowed, so a presenter message
        // cannot crash the fragment.
        try {
            AndroidUtils.showToast(msg);
        } catch (Exception e) {
            Log.e("",e.toString());
        }
    }

    @Override
    public void showLoginSuccess(LoginInfo loginDto) {
        UserInfoStore.Holder.INSTANCE.setToken(loginDto.token);
        openActivity(MainActivity.class);
        // Requires the fragment to still be attached when the presenter reports success, since
        // getActivity() is dereferenced directly.
        getActivity().finish();
    }

    public CountDownTextTimer countDownTimer;

    @Override
    public void onRequestSuccess() {
        // A 60000 ms duration with 1000 ms ticks gives about 60 updates of codeTextView.
        countDownTimer = new CountDownTextTimer(codeTextView, 60000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // countDownTimer is null when no code was requested; otherwise it is cancelled so it stops
        // updating codeTextView after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
