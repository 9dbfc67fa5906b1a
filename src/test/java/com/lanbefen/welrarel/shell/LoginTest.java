package com.lanbefen.welrarel.shell;

import static com.lanbefen.welrarel.TestApp.click;
import static com.lanbefen.welrarel.TestApp.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.login.CodeFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.login.PasswordFragment;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.UserInfoStore;
import app.security.crypto.util.PasswordCipher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The app's launcher screen, for a driver who agreed to the terms, once it started the next screen. */
    static SplashActivity launch() {
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("isAgree", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return splash;
    }

    /** The login screen the launcher opens for a driver not logged in. */
    static LoginActivity open() {
        return OrdersTest.next(launch(), LoginActivity.class);
    }

    static void type(TextView view, String text) {
        view.setText(text);
    }

    static String nextActivity(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void smsCodeLoginAfterTheCaptchaOpensTheMainScreen() throws Exception {
        String phone = "13800000001";
        LoginActivity login = open();
        CodeFragment form = login.codeFragment;
        type(form.phoneEditText, phone);
        click(form.codeTextView);
        assertEquals(View.VISIBLE, login.wv_captcha.getVisibility());
        assertTrue(TestApp.assetPage(login.wv_captcha).contains("jsBridge.getData("));
        // what the captcha page sends through its bridge once the check passed
        login.new JsBridge().getData("{\"ret\":0,\"ticket\":\"t03abc\",\"randstr\":\"@x1\"}");
        assertTrue(TestApp.await(() -> !form.codeTextView.isEnabled()));
        assertEquals(View.GONE, login.wv_captcha.getVisibility());
        String code = TestApp.backend.lastCode(phone);
        assertNotNull(code);

        type(form.codeEditText, code);
        click(login.checkBox);
        click(form.loginButton);
        assertTrue(TestApp.await(() -> login.isFinishing()));
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertFalse(UserInfoStore.Holder.INSTANCE.getToken().isEmpty());
    }

    @Test
    public void codeFormChecksItsFieldsBeforeSending() {
        LoginActivity login = open();
        CodeFragment form = login.codeFragment;
        type(form.phoneEditText, "");
        click(form.loginButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(form.phoneEditText, "12345678901");
        click(form.loginButton);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(form.phoneEditText, "13800000001");
        type(form.codeEditText, "123");
        click(form.loginButton);
        assertEquals("验证码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(form.codeEditText, "123456");
        click(form.loginButton);
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextActivity(login));
    }

    @Test
    public void wrongSmsCodeShowsTheServerMessage() {
        LoginActivity login = open();
        CodeFragment form = login.codeFragment;
        type(form.phoneEditText, "13800000001");
        type(form.codeEditText, "000000");
        click(login.checkBox);
        click(form.loginButton);
        assertTrue(TestApp.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginWithRememberedPasswordOpensTheMainScreen() throws Exception {
        String phone = "13700000002";
        register(phone, PasswordCipher.encrypt("abc123"));
        LoginActivity login = open();
        click(login.loginMethodButton);
        PasswordFragment form = login.passwordFragment;
        type(form.nameEditText, phone);
        type(form.passwordEditText, "abc123");
        click(login.checkBox);
        click(form.getView().findViewById(com.lanbefen.welrarel.R.id.fragment_password_rememberPasswordLinearLayout));
        assertTrue(form.checkBox.isChecked());
        click(form.loginButton);
        assertTrue(TestApp.await(() -> login.isFinishing()));
        MainActivity main = OrdersTest.next(login, MainActivity.class);
        assertEquals(phone, UserInfoStore.Holder.INSTANCE.getPhone());
        assertEquals("abc123", PasswordCipher.decrypt(UserInfoStore.Holder.INSTANCE.preferences.getString("driverPassword", "")));

        // the password form fills the remembered password when it is shown again, after logging out
        LoginActivity second = MainShellTest.logout(main);
        click(second.loginMethodButton);
        assertEquals("abc123", second.passwordFragment.passwordEditText.getText().toString());
    }

    @Test
    public void passwordFormChecksItsFieldsAndWrongPasswordShowsServerMessage() {
        LoginActivity login = open();
        click(login.loginMethodButton);
        PasswordFragment form = login.passwordFragment;
        type(form.nameEditText, "");
        click(form.loginButton);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(form.nameEditText, "13800000001");
        type(form.passwordEditText, "abc");
        click(form.loginButton);
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(form.passwordEditText, "abc123");
        click(form.loginButton);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(login.checkBox);
        click(form.loginButton);
        assertTrue(TestApp.await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }
}
