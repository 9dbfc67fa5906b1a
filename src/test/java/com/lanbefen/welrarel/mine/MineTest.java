package com.lanbefen.welrarel.mine;

import static com.lanbefen.welrarel.TestApp.click;
import static com.lanbefen.welrarel.TestApp.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AboutActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePasswordActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneNewActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneOldActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LegalNoticeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;
import com.lanbefen.welrarel.mvp.ui.activity.UnsubscribeActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.yalantis.ucrop.UCropActivity;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.prefs.UserInfoStore;
import app.security.crypto.util.PasswordCipher;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    static MineFragment openMine(String phone) throws Exception {
        TestApp.login(phone);
        return mine();
    }

    /** The app from its launcher, as the logged-in driver → 我的. */
    public static MineFragment mine() {
        MainActivity main = OrdersTest.start();
        click(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3));
        MineFragment mine = (MineFragment) main.fragments.get(3);
        assertTrue(TestApp.await(() -> mine.userInfo != null));
        shadowOf(main).clearNextStartedActivities();
        return mine;
    }

    /** Starts the activity the given one asked for, with the intent it sent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void clickRow(MineFragment mine, String title) {
        for (int i = 0; i < mine.settingItemAdapter.getCount(); i++) {
            Object item = mine.settingItemAdapter.getItem(i);
            if (item instanceof SettingItemInfo && title.equals(((SettingItemInfo) item).title)) {
                mine.mSettingItemViewRecyclerView.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                click(mine.mSettingItemViewRecyclerView.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static JsonObject call(String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(TestApp.backend.getBaseUrl() + path)
                .header("Authorization", UserInfoStore.Holder.INSTANCE.getToken());
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    static JsonObject me() throws Exception {
        return call("smc/driver/driverinfo", null).getAsJsonObject("data");
    }

    static boolean passwordLogin(String phone, String password) throws Exception {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(TestApp.backend.getBaseUrl() + "account/registerLogin").newBuilder()
                .addQueryParameter("username", phone).addQueryParameter("password", password).build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt() == 20000;
        }
    }

    static SecuritySettingsActivity openSecurity(String phone) throws Exception {
        MineFragment mine = openMine(phone);
        click(mine.getView().findViewById(R.id.fragment_mine_securitySettingItemView));
        return follow(mine.getActivity(), SecuritySettingsActivity.class);
    }

    // ---------------------------------------------------------------- one test a job

    @Test
    public void mineTabShowsTheDriversProfileAndStatuses() throws Exception {
        MineFragment mine = openMine("13800000001");
        assertEquals("张师傅", mine.mNameTextView.getText().toString());
        assertEquals("13800000001", mine.mVehicleTextView.getText().toString());
        assertEquals("晋B12345", mine.fragment_mine_distanceTextView.getText().toString());
        SettingItemInfo bank = (SettingItemInfo) mine.settingItemAdapter.getItem(0);
        assertEquals(me().get("isPassed").getAsInt() == 1 ? "已绑定" : "未绑定", bank.subContent);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the crop screen cuts the picture's pixels
    public void tappingTheAvatarPicksAPictureUploadsItAndSetsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MineFragment mine = openMine("13800000001");
        click(mine.mHeadImageView);
        // the system shows the storage request (the camera's, made while it is open, goes unasked) and the driver allows storage
        Intent ask = shadowOf(mine.getActivity()).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(mine.getActivity()).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(mine.getActivity()).peekNextStartedActivity().getComponent().getClassName());
        // the driver picks a picture in the gallery and taps the crop screen's done
        File picture = new File(app.getCacheDir(), "avatar.png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        PictureSelectorActivity gallery = TestApp.pickInGallery(mine.getActivity(), picture);
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertTrue(TestApp.await(() -> ((ImageView) cropper.findViewById(com.luck.picture.lib.R.id.image_view_crop)).getDrawable() != null));
        click(cropper.findViewById(com.luck.picture.lib.R.id.menu_crop));
        assertTrue(TestApp.await(cropper::isFinishing));
        shadowOf(gallery).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(TestApp.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(me().getAsJsonObject("profile").get("avatar").getAsString().startsWith("P"));
    }

    @Test
    public void changingThePasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        String phone = "13911110001";
        register(phone, PasswordCipher.encrypt("abc123"));
        SecuritySettingsActivity security = openSecurity(phone);
        click(security.findViewById(R.id.activity_security_settings_changePasswordSettingItemView));
        ChangePasswordActivity change = follow(security, ChangePasswordActivity.class);
        change.oldPasswordEditText.setText("abc123");
        change.newPasswordEditText.setText("xyz789");
        change.confirmPasswordEditText.setText("xyz789");
        click(change.findViewById(R.id.activity_change_password_commitButton));
        assertTrue(TestApp.await(() -> shadowOf(change).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserInfoStore.Holder.INSTANCE.getToken());
        assertTrue(passwordLogin(phone, PasswordCipher.encrypt("xyz789")));
        assertFalse(passwordLogin(phone, PasswordCipher.encrypt("abc123")));
    }

    @Test
    public void changingThePhoneChecksTheOldNumberThenMovesToTheNewOne() throws Exception {
        String oldPhone = "13911110002", newPhone = "13911110003";
        SecuritySettingsActivity security = openSecurity(oldPhone);
        String driverId = me().get("driverId").getAsString();
        click(security.findViewById(R.id.activity_security_settings_phoneUnbindSettingItemView));
        ChangePhoneOldActivity old = follow(security, ChangePhoneOldActivity.class);
        assertEquals(oldPhone, old.phoneEditText.getText().toString());
        click(old.codeTextView);
        assertEquals(View.VISIBLE, old.wv_captcha.getVisibility());
        assertTrue(TestApp.assetPage(old.wv_captcha).contains("jsBridge.getData("));
        old.new CaptchaBridge().getData("{\"ret\":0,\"ticket\":\"t01\",\"randstr\":\"@a\"}");
        assertTrue(TestApp.await(() -> old.countDownTimer != null));
        old.codeEditText.setText(TestApp.backend.lastCode(oldPhone));
        click(old.commitButton);
        assertTrue(TestApp.await(() -> shadowOf(old).peekNextStartedActivity() != null));

        ChangePhoneNewActivity next = follow(old, ChangePhoneNewActivity.class);
        next.phoneEditText.setText(newPhone);
        click(next.codeTextView);
        assertTrue(TestApp.assetPage(next.wv_captcha).contains("jsBridge.getData("));
        next.new CaptchaBridge().getData("{\"ret\":0,\"ticket\":\"t02\",\"randstr\":\"@b\"}");
        assertTrue(TestApp.await(() -> next.countDownTimer != null));
        next.codeEditText.setText(TestApp.backend.lastCode(newPhone));
        click(next.commitButton);
        assertTrue(TestApp.await(() -> shadowOf(next).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        TestApp.login(newPhone);
        assertEquals(driverId, me().get("driverId").getAsString());
    }

    @Test
    public void locationUploadSwitchStoresTheStateAndIntervalAndStartsTheService() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        boolean before = store.isLocationServiceState();
        if (before) {
            click(security.mLocationSwitchLinearLayout);
        }
        security.vehicleTimeInputItemView.setContent("");
        click(security.mLocationSwitchLinearLayout);
        assertTrue(store.isLocationServiceState());
        assertEquals(120000, store.preferences.getInt("intervalTime", 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        click(security.mLocationSwitchLinearLayout);
        assertFalse(store.isLocationServiceState());
        assertFalse(store.preferences.getBoolean("isCanStartWorkService", true));
    }

    @Test
    public void voiceBroadcastSwitchIsSavedAtTheServerAndLocally() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        String start = security.soundStatus;
        String wanted = "1".equals(start) ? "0" : "1";
        click(security.tsv_close_sound.getChildAt("1".equals(start) ? 0 : 1));
        assertTrue(TestApp.await(() -> wanted.equals(security.soundStatus)));
        assertEquals(wanted, UserInfoStore.Holder.INSTANCE.preferences.getString("issound", ""));
        assertEquals(wanted, me().get("issound").getAsString());
    }

    @Test
    public void personalPushSwitchFlipsTheStoredSetting() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        boolean before = security.personalPushStatus;
        click(security.mPersonalPushSwitchLinearLayout);
        assertEquals(!before, UserInfoStore.Holder.INSTANCE.preferences.getBoolean("personalPushStatus", before));
        click(security.mPersonalPushSwitchLinearLayout);
        assertEquals(before, UserInfoStore.Holder.INSTANCE.preferences.getBoolean("personalPushStatus", !before));
    }

    @Test
    public void testTogglesAreHiddenAndOnlyStoreTheirFlags() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        assertEquals(View.GONE, security.testSettingLinearLayout.getVisibility());
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        click(security.openScanRoadTabSwitchView.getChildAt(1));
        assertFalse(store.preferences.getBoolean("scan_road", true));
        click(security.vehicleLocationTabSwitchView.getChildAt(1));
        assertFalse(store.preferences.getBoolean("vehicle_location", true));
        click(security.authStatusTabSwitchView.getChildAt(1));
        assertEquals(View.GONE, security.authStatusLinearLayout.getVisibility());
        click(security.authStatusTabSwitchView.getChildAt(0));
        assertEquals(View.VISIBLE, security.authStatusLinearLayout.getVisibility());
        assertTrue(store.preferences.getBoolean("authStatus", false));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheStorePage() throws Exception {
        MineFragment mine = openMine("13800000001");
        clickRow(mine, "关于");
        AboutActivity about = follow(mine.getActivity(), AboutActivity.class);
        assertEquals("Version 1.0", about.mAppVersionTextView.getText().toString());
        click(about.findViewById(R.id.activity_about_versionUpdateSettingItemView));
        assertTrue(TestApp.await(() -> "已经是最新版本！".equals(ShadowToast.getTextOfLatestToast())));
        click(about.findViewById(R.id.activity_about_downloadTextView));
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("pkgname=com.lanbefen.welrarel"));
    }

    @Test
    public void legalNoticesOpenTheAgreementPagesOfTheServer() throws Exception {
        MineFragment mine = openMine("13800000001");
        clickRow(mine, "法律公告");
        LegalNoticeActivity legal = follow(mine.getActivity(), LegalNoticeActivity.class);
        click(legal.findViewById(R.id.activity_legal_notice_privacyPolicySettingItemView));
        Intent page = shadowOf(legal).getNextStartedActivity();
        assertEquals("隐私政策", page.getStringExtra("title"));
        String url = page.getStringExtra("url");
        assertTrue(url.startsWith(TestApp.backend.getBaseUrl()));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertTrue(response.header("Content-Type").startsWith("text/html"));
            assertTrue(response.body().string().contains("<title>隐私政策</title>"));
        }
    }

    @Test
    public void certificateValidityShowsEndDatesAndHidesFarOnes() throws Exception {
        MineFragment mine = openMine("13800000001");
        clickRow(mine, "证件有效期");
        CertificateDuratActivity papers = follow(mine.getActivity(), CertificateDuratActivity.class);
        JsonObject days = call("smc/driver/getCertificateEndDays", null).getAsJsonObject("data");
        assertTrue(TestApp.await(() -> papers.tv_shenfen_time_body.getText().length() > 0));
        assertEquals(days.get("idcardendtime").getAsString(), papers.tv_shenfen_time_body.getText().toString());
        assertEquals(days.get("effectiveendtime").getAsString(), papers.tv_xingshi_time_body.getText().toString());
        // the seeded papers run for years: their day counts are hidden
        assertEquals(View.GONE, papers.tv_shenfen_day_body.getVisibility());
    }

    @Test
    public void unsubscribeScreenExplainsAndDialsTheHotline() throws Exception {
        MineFragment mine = openMine("13800000001");
        clickRow(mine, "注销账户");
        UnsubscribeActivity unsubscribe = follow(mine.getActivity(), UnsubscribeActivity.class);
        assertTrue(unsubscribe.tv_text.getText().toString().contains("注销"));
        click(unsubscribe.siv_phone);
        Intent dial = shadowOf(unsubscribe).getNextStartedActivity();
        assertEquals("tel:01234567890", dial.getDataString());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void passwordFormChecksItsFieldsAndTheServerChecksTheOldOne() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        click(security.findViewById(R.id.activity_security_settings_changePasswordSettingItemView));
        ChangePasswordActivity change = follow(security, ChangePasswordActivity.class);
        View commit = change.findViewById(R.id.activity_change_password_commitButton);
        change.oldPasswordEditText.setText("abc");
        click(commit);
        assertEquals("旧密码不能少与6位", ShadowToast.getTextOfLatestToast());
        change.oldPasswordEditText.setText("abc123");
        change.newPasswordEditText.setText("xyz");
        click(commit);
        assertEquals("新密码不能少与6位", ShadowToast.getTextOfLatestToast());
        change.newPasswordEditText.setText("xyz789");
        change.confirmPasswordEditText.setText("xyz78");
        click(commit);
        assertEquals("确认密码不能少与6位", ShadowToast.getTextOfLatestToast());
        change.confirmPasswordEditText.setText("xyz780");
        click(commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        change.confirmPasswordEditText.setText("xyz789");
        click(commit);
        assertTrue(TestApp.await(() -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    @Test
    public void phoneFormsCheckTheCodeAndTheServerChecksTheNumbers() throws Exception {
        SecuritySettingsActivity security = openSecurity("13800000001");
        click(security.findViewById(R.id.activity_security_settings_phoneUnbindSettingItemView));
        ChangePhoneOldActivity old = follow(security, ChangePhoneOldActivity.class);
        old.codeEditText.setText("123");
        click(old.commitButton);
        assertEquals("验证码不能少与6位", ShadowToast.getTextOfLatestToast());
        old.codeEditText.setText("000000");
        click(old.commitButton);
        assertTrue(TestApp.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(old).getNextStartedActivity());

        click(old.codeTextView);
        old.new CaptchaBridge().getData("{\"ret\":0,\"ticket\":\"t01\",\"randstr\":\"@a\"}");
        assertTrue(TestApp.await(() -> old.countDownTimer != null));
        old.codeEditText.setText(TestApp.backend.lastCode("13800000001"));
        click(old.commitButton);
        assertTrue(TestApp.await(() -> shadowOf(old).peekNextStartedActivity() != null));

        ChangePhoneNewActivity next = follow(old, ChangePhoneNewActivity.class);
        next.phoneEditText.setText("1234");
        click(next.commitButton);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        next.phoneEditText.setText("13800000001");
        click(next.codeTextView);
        next.new CaptchaBridge().getData("{\"ret\":0,\"ticket\":\"t03\",\"randstr\":\"@c\"}");
        assertTrue(TestApp.await(() -> next.countDownTimer != null));
        next.codeEditText.setText(TestApp.backend.lastCode("13800000001"));
        click(next.commitButton);
        assertTrue(TestApp.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(next).getNextStartedActivity());
    }
}
