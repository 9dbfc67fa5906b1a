/*
 * Phone-and-password login form that acts as LoginView and LoginForm for a LoginPresenter.
 * initView sets up the validator and prefills the stored phone. When the saved remember flag is
 * true, it also restores the stored password through PasswordCipher.decrypt. The matching
 * ViewBinding checks input, saves or clears the encrypted password, and starts a captcha request.
 * onEvent refreshes the phone field on EVENT_REFRESH_PHONE, and showLoginSuccess stores the token
 * and opens MainActivity.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.login;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.BindView;

import com.fgs.common.widget.PasswordEditText;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.ui.dialog.InputValidator;
import app.mvp.base.BaseMvpFragment;
import app.ui.callback.LoginForm;
import app.prefs.UserInfoStore;
import app.driver.contract.LoginPresenter;
import app.driver.contract.LoginView;
import app.account.EventType;
import app.security.crypto.util.PasswordCipher;
import app.util.StringUtils;

import java.util.Map;

public class PasswordFragment extends BaseMvpFragment<LoginView, LoginPresenter> implements LoginView, LoginForm {
    @BindView(R.id.fragment_password_nameEditText)
    public ClearEditText nameEditText;
    @BindView(R.id.fragment_password_passwordEditText)
    public PasswordEditText passwordEditText;
    @BindView(R.id.fragment_password_loginButton)
    public Button loginButton;
    @BindView(R.id.fragment_password_checkBox)
    public CheckBox checkBox;

    public boolean agreedToPolicy = false;
    /**
     * Mirrors the checkbox. It is loaded from the "rememberPassword" preference in initView, and
     * the binding's row click flips it and writes it back.
     */
    public boolean rememberPassword;

    @Override
    public void setChecked(boolean checked) {
        this.agreedToPolicy = checked;
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }


    @Override
    public BasePresenter createPresenter() {
        return new app.driver.presenter.LoginPresenter(getContext());
    }

    /**
     * Static entry that takes the fragment explicitly and casts its presenter. The raw map is
     * passed on with the same two true flags the code login uses.
     */
    public static void login(PasswordFragment fragment, Map map) {
        ((LoginPresenter) fragment.presenter).login(map, true, true);
    }

    @Override
    public void initView() {
        InputValidator.Builder b = new InputValidator.Builder();
        b.addField(nameEditText, 11);
        // Per-field lengths, 11 for the name and 6 for the password, are given to the validator
        // with the login button as submitView.
        b.addField(passwordEditText,6);
        b.submitView = loginButton;
        new InputValidator(b);
        String phone = UserInfoStore.Holder.INSTANCE.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            nameEditText.setText(phone);
            nameEditText.setSelection(phone.length());
        }
        // Defaults to false when never saved, which leaves the box unchecked and restores no
        // password.
        rememberPassword = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("rememberPassword", false);
        checkBox.setChecked(rememberPassword);
        if (rememberPassword) {
            // The stored value is the encrypted string written by the login click, and an empty
            // string means it was cleared, so decrypt runs only on a non-empty value.
            String password = UserInfoStore.Holder.INSTANCE.preferences.getString("driverPassword", "");
            if (!TextUtils.isEmpty(password)) {
                password = PasswordCipher.decrypt(password);
                passwordEditText.setText(password);
            }
        }
    }

    @Override
    public void setAccount(String phone) {
        if (nameEditText != null) {
            nameEditText.setText(phone);
            if (!TextUtils.isEmpty(phone)) {
                nameEditText.setSelection(phone.length());
            }
        }
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // msg.type is mapped through EventType.fromOrdinal and compared by ordinal; the base
        // handler runs first for every event.
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_REFRESH_PHONE.ordinal()) {
            String phone = msg.content;
            // msg.content is used as the phone as is; nameEditText has to be bound when this event
            // arrives.
            nameEditText.setText(phone);
            if (!TextUtils.isEmpty(phone)) {
                nameEditText.setSelection(phone.length());
            }
        }

    }

    @Override
    public void showLoginSuccess(LoginInfo loginDto) {
        UserInfoStore.Holder.INSTANCE.setToken(loginDto.token);
        openActivity(MainActivity.class);
        getActivity().finish();
    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public String getAccount() {
        // Returns "" when the field is not bound instead of reading a null view.
        if (nameEditText != null) {
            return StringUtils.getText(nameEditText);
        }
        return "";
    }
}
