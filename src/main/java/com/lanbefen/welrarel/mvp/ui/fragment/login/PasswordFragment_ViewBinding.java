/*
 * Binds PasswordFragment's views and supplies its two click actions. The login click checks name,
 * password and policy agreement, stopping at the first failure with a toast. It then encrypts the
 * password and saves either the encrypted value or an empty string, depending on rememberPassword.
 * Finally, it hands a map of username and encrypted password to a CaptchaRequester through a
 * CaptchaListener holding the fragment. The remember row toggles the flag, the checkbox and the
 * stored preference together, and unbind clears fields and listeners once.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.PasswordEditText;
import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.util.StringUtils;
import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.prefs.UserInfoStore;
import app.account.CaptchaRequester;
import app.ui.login.captcha.CaptchaListener;
import app.security.crypto.util.PasswordCipher;

import java.util.HashMap;

public class PasswordFragment_ViewBinding implements Unbinder {
  public PasswordFragment target;

  public View loginClickView;
  public View rememberPasswordClickView;

  public PasswordFragment_ViewBinding(final PasswordFragment target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_password_nameEditText, "field 'nameEditText'", ClearEditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_password_passwordEditText, "field 'passwordEditText'", PasswordEditText.class);
    loginClickView = Utils.findRequiredView(source, R.id.fragment_password_loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(loginClickView, R.id.fragment_password_loginButton, "field 'loginButton'", Button.class);
    loginClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.hideKeyboard();

          String name = StringUtils.getText(target.nameEditText);
          // The password is read straight from the view and trimmed, so surrounding spaces do not
          // count toward the six characters; for example, "  abc12 " becomes "abc12" and is
          // rejected.
          String password = target.passwordEditText.getText().toString().trim();

          if (TextUtils.isEmpty(name)) {
              AndroidUtils.showToast("请输入用户名");
              return;
          }
          boolean isTrue = ValidateUtils.isMobile(name);
          if (isTrue == false) {
              AndroidUtils.showToast("请输入正确的手机号");
              return;
          }
          if (TextUtils.isEmpty(password)) {
              AndroidUtils.showToast("");
              return;
          }
          if (password.length() < 6) {
              AndroidUtils.showToast("密码不能少于6位");
              return;
          }
          if (!target.agreedToPolicy) {
              AndroidUtils.showToast("请先阅读并同意用户协议和隐私政策");
              return;
          }
          // Only the encrypted string is used from here on: the request map and the stored
          // "driverPassword" both get this value, which initView decrypts later.
          String seckeyPwd = PasswordCipher.encrypt(password);
          HashMap<String, String> params = StringUtils.createMap("username", name, "password", seckeyPwd);

          // The save happens before the captcha request, so the remember choice is written
          // whatever the login outcome; commit writes synchronously.
          if (target.rememberPassword) {
              UserInfoStore store = UserInfoStore.Holder.INSTANCE;
              store.editor.putString("driverPassword", seckeyPwd);
              store.editor.commit();
          } else {
              // An empty string is what initView treats as nothing to restore.
              UserInfoStore store = UserInfoStore.Holder.INSTANCE;
              store.editor.putString("driverPassword", "");
              store.editor.commit();
          }

          UserInfoStore.Holder.INSTANCE.preferences.getBoolean("login_verify", true);
          // The presenter is not called here; params and the name go to a CaptchaListener together
          // with the fragment.
          new CaptchaRequester(target.getContext(), name).requestCaptcha(new CaptchaListener(target, params, name));
      }
    });
    // checkBox is bound after the login listener is attached; the handlers read it only when
    // clicked, so this order has no effect.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.fragment_password_checkBox, "field 'checkBox'", CheckBox.class);
    // Clicks on this row toggle the state, and the checkbox is then set to match.
    rememberPasswordClickView = Utils.findRequiredView(source, R.id.fragment_password_rememberPasswordLinearLayout, "method 'rememberPassword'");
    rememberPasswordClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The flag is flipped, shown and saved in one click; commit writes it at once, so a later
        // initView reads the new value.
        target.rememberPassword=!target.rememberPassword;
        target.checkBox.setChecked(target.rememberPassword);
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        store.editor.putBoolean("rememberPassword", target.rememberPassword);
        store.editor.commit();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.passwordEditText = null;
    target.loginButton = null;
    target.checkBox = null;

    // Listeners are removed first, while the view references are still held; the fields are nulled
    // afterwards.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    rememberPasswordClickView.setOnClickListener(null);
    rememberPasswordClickView = null;
  }
}
