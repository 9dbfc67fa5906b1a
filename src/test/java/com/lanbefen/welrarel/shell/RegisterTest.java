package com.lanbefen.welrarel.shell;

import static com.lanbefen.welrarel.TestApp.click;
import static com.lanbefen.welrarel.shell.LoginTest.open;
import static com.lanbefen.welrarel.shell.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.ForgetPasswordActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.lanbefen.welrarel.mvp.ui.activity.RegisterActivity;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.security.crypto.util.PasswordCipher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Whether the backend stand-in lets the phone in with this password (sent as the app sends it). */
    static boolean canLogIn(String phone, String password) throws Exception {
        HttpUrl url = HttpUrl.get(TestApp.backend.getBaseUrl() + "account/registerLogin").newBuilder()
                .addQueryParameter("username", phone).addQueryParameter("password", PasswordCipher.encrypt(password)).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            return response.body().string().contains("\"code\":20000");
        }
    }

    @Test
    public void registerFromLoginReturnsThePhoneToThePasswordForm() throws Exception {
        String phone = "13600000003";
        LoginActivity login = open();
        click(login.loginMethodButton);
        click(login.findViewById(R.id.activity_login_registerLinearLayout));
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.requestCode);

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        type(register.phoneClearEditTextView, phone);
        click(register.codeTextView);
        assertTrue(TestApp.await(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(register.codeTextView.isEnabled());
        type(register.codeEditText, TestApp.backend.lastCode(phone));
        type(register.passwordEditText, "abc123");
        click(register.registerCheckBox);
        click(register.registerButton);
        assertTrue(TestApp.await(register::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(register).getResultCode());
        assertTrue(canLogIn(phone, "abc123"));

        shadowOf(login).receiveResult(started.intent, 1, shadowOf(register).getResultIntent());
        assertEquals(phone, login.passwordFragment.nameEditText.getText().toString());
    }

    @Test
    public void registerChecksItsFieldsAndTheServerRefusesAKnownPhone() {
        LoginActivity login = open();
        click(login.findViewById(R.id.activity_login_registerLinearLayout));
        RegisterActivity register = OrdersTest.next(login, RegisterActivity.class);
        type(register.phoneClearEditTextView, "1380000");
        click(register.registerButton);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(register.phoneClearEditTextView, "13800000001");
        type(register.codeEditText, "123456");
        type(register.passwordEditText, "123456");
        click(register.registerButton);
        assertEquals("密码必须包含字母和数字", ShadowToast.getTextOfLatestToast());
        type(register.passwordEditText, "abc123");
        click(register.registerButton);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        click(register.codeTextView);
        assertTrue(TestApp.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(register.codeTextView.isEnabled());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
        String phone = "13600000004";
        TestApp.register(phone, PasswordCipher.encrypt("old123"));
        LoginActivity login = open();
        click(login.findViewById(R.id.activity_login_forgetPasswordTextView));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
        type(forget.phoneEditText, phone);
        click(forget.codeTextView);
        assertTrue(TestApp.await(() -> !forget.codeTextView.isEnabled()));
        String code = TestApp.backend.lastCode(phone);
        assertNotNull(code);
        type(forget.codeEditText, code);
        type(forget.passwordEditText, "new456");
        click(forget.commitButton);
        assertTrue(TestApp.await(forget::isFinishing));
        assertTrue(canLogIn(phone, "new456"));
        assertFalse(canLogIn(phone, "old123"));
    }

    @Test
    public void resetChecksItsFieldsAndAnUnknownPhoneGetsTheServerMessage() {
        LoginActivity login = open();
        click(login.findViewById(R.id.activity_login_forgetPasswordTextView));
        ForgetPasswordActivity forget = OrdersTest.next(login, ForgetPasswordActivity.class);
        click(forget.commitButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(forget.phoneEditText, "13900000009");
        type(forget.codeEditText, "12345");
        click(forget.commitButton);
        assertEquals("验证码不能少与6位", ShadowToast.getTextOfLatestToast());
        type(forget.codeEditText, "123456");
        type(forget.passwordEditText, "abc");
        click(forget.commitButton);
        assertEquals("密码不能少与6位", ShadowToast.getTextOfLatestToast());
        click(forget.codeTextView);
        assertTrue(TestApp.await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheServerPageFromTheStoredWebUrl() {
        LoginActivity login = open();
        click(login.findViewById(R.id.activity_login_userAgreementTextView));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        String url = TestApp.backend.getBaseUrl() + "smc/systemcause/cause?terminal=android&type=DriverRegisterPatch";
        assertEquals(url, agreement.getStringExtra("url"));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("用户协议", page.titleBar.titleTextView.getText().toString());
        assertEquals(url, shadowOf((WebView) page.webView).getLastLoadedUrl());

        click(login.findViewById(R.id.activity_login_privacyPolicyTextView));
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(url.replace("DriverRegisterPatch", "CustomerRegisterPatch"), privacy.getStringExtra("url"));
        // the sign-up screen's privacy link opens the same privacy policy
        click(login.findViewById(R.id.activity_login_registerLinearLayout));
        RegisterActivity register = OrdersTest.next(login, RegisterActivity.class);
        click(register.findViewById(R.id.activity_register_privacyPolicyTextView));
        assertEquals(privacy.getStringExtra("url"), shadowOf(register).getNextStartedActivity().getStringExtra("url"));
    }
}
