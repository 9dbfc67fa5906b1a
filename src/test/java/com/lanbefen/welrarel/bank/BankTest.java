package com.lanbefen.welrarel.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ChangeBankCardActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderSignatureActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantSignActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusChangeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.business.BusinessMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantEditActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.android.util.IdCardUtils;
import app.android.util.ValidateUtils;
import app.merchant.route.MerchantNavigator;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class BankTest {
    static final Random RANDOM = new Random();
    String phone, token;

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // ---------------------------------------------------------------- set-up through the backend stand-in

    /** A new driver, logged in; approved ones have their papers on file (captains with their own as well). */
    void newDriver(boolean approved, boolean captain) throws Exception {
        phone = "139" + String.format("%08d", RANDOM.nextInt(100000000));
        token = TestApp.login(phone);
        if (!approved) return;
        JsonObject auth = new JsonObject();
        auth.addProperty("drivername", "李四");
        auth.addProperty("driveridcard", idCard());
        auth.addProperty("carrierstatus", captain ? "1" : "0");
        String[][] photos = {{"idcardtphoto", "seed1"}, {"idcardfphoto", "seed2"}, {"driverlicense", "seed3"}, {"qualification", "seed4"},
                {"carrieridcardtphoto", "seed1"}, {"carrieridcardfphoto", "seed2"}};
        for (String[] p : photos) auth.addProperty(p[0], p[1]);
        if (captain) auth.addProperty("carriername", "王队长");
        call("smc/driver/driverUpdate", auth.toString());
    }

    String idCard() {
        String base = "11010119900101" + phone.substring(8);
        for (char c : "0123456789X".toCharArray()) if (IdCardUtils.isIdCard(base + c)) return base + c;
        throw new IllegalStateException();
    }

    static String cardNo(String prefix) {
        StringBuilder b = new StringBuilder(prefix);
        while (b.length() < 18) b.append(RANDOM.nextInt(10));
        for (int c = 0; c < 10; c++) if (ValidateUtils.isBankCard(b.toString() + c)) return b.toString() + c;
        throw new IllegalStateException();
    }

    JsonObject call(String path, String json, String... query) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < query.length; i += 2) url.addQueryParameter(query[i], query[i + 1]);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json == null ? "" : json);
        Request request = new Request.Builder().url(url.build()).header("Authorization", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The driver's bound card as the backend holds it, or null. */
    JsonObject card() throws Exception {
        JsonElement data = call("smc/driver/getMerchant", null).get("data");
        return data == null || data.isJsonNull() ? null : data.getAsJsonObject().getAsJsonObject("bankCardParam");
    }

    /** Binds a GM card for the driver through the backend (authCode 888888, as the GM screen sends). */
    String bindGmCard() throws Exception {
        String no = cardNo("622202");
        call("mypay/register", "{\"authCode\":\"888888\",\"merchantName\":\"李四\",\"bankCardParam\":{\"bankCardNo\":\"" + no
                + "\",\"bankCertName\":\"李四\",\"branchName\":\"中国工商银行\",\"bankStatus\":\"1\"}}");
        return no;
    }

    // ---------------------------------------------------------------- the app

    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Main screen, 我的 tab, its user info loaded. */
    static MineFragment openMine(MainActivity[] main) {
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main[0].mTabLayout.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main[0].fragments.get(3);
        assertTrue(TestApp.await(() -> mine.userInfo != null));
        return mine;
    }

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 我的 → 银行卡管理: the screen the row opens. */
    static <T extends Activity> T openBankRow(Class<T> type) {
        MainActivity[] main = new MainActivity[1];
        MineFragment mine = openMine(main);
        item(mine.mSettingItemViewRecyclerView, 0).performClick();
        return next(main[0], type);
    }

    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_alert_positiveTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean toast(String text) {
        return TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void bindCardGmFlowWithCardScan() throws Exception {
        newDriver(true, false);
        GMMerchantInActivity in = openBankRow(GMMerchantInActivity.class);
        assertTrue(TestApp.await(() -> in.driverAuthInfo != null));
        assertEquals("李四", in.mNameInputItemView.getContent());
        String no = cardNo("622848");
        in.findViewById(R.id.activity_merchant_in_gm_scanCardTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_tip_takePhotoTextView).performClick();
        Intent camera = shadowOf(in).getNextStartedActivityForResult().intent;
        File picture = new File(camera.getStringExtra("outputFilePath"));
        new FileOutputStream(picture).close();
        try (FileOutputStream text = new FileOutputStream(picture.getPath() + ".txt")) {
            text.write(("bank_card_number=" + no.substring(0, 4) + " " + no.substring(4)).getBytes("UTF-8"));
        }
        shadowOf(in).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(TestApp.await(() -> no.equals(in.mPaymentNumberInputItemView.getContent())));
        in.registerCheckBox.performClick();
        in.findViewById(R.id.activity_merchant_in_gm_confirmButton).performClick();
        assertTrue(toast("申请成功"));
        assertTrue(in.isFinishing());
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国农业银行", card().get("branchName").getAsString());
    }

    @Test
    public void captainSignsTheCollectionAgreement() throws Exception {
        newDriver(true, true);
        GMMerchantInActivity in = openBankRow(GMMerchantInActivity.class);
        assertTrue(TestApp.await(() -> in.driverAuthInfo != null && in.agreementBean != null));
        String no = cardNo("622588");
        in.mPaymentNumberInputItemView.setContent(no);
        in.registerCheckBox.performClick();
        in.findViewById(R.id.activity_merchant_in_gm_confirmButton).performClick();
        LeaderAgreeActivity agree = next(in, LeaderAgreeActivity.class);
        assertEquals("招商银行", agree.iiv_kaihu.getContent());
        assertTrue(TestApp.await(() -> agree.merchantInfo != null));
        agree.signatureAuthView.frameLayout.performClick();
        LeaderSignatureActivity sign = next(agree, LeaderSignatureActivity.class);
        long t = SystemClock.uptimeMillis();
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        sign.mSaveButton.performClick();
        assertTrue(sign.isFinishing());
        assertTrue(TestApp.await(() -> agree.imageFile != null));
        agree.findViewById(R.id.tv_true).performClick();
        assertTrue(toast("绑定成功！"));
        assertTrue(agree.isFinishing());
        assertTrue(in.isFinishing());
        JsonObject card = card();
        assertEquals(no, card.get("bankCardNo").getAsString());
        assertFalse(card.get("collectgreementimg").getAsString().isEmpty());
        assertEquals("true", call("smc/driver/driverinfo", null).getAsJsonObject("data").get("iscollectend").getAsString());
    }

    @Test
    public void viewTheBoundCard() throws Exception {
        newDriver(true, false);
        String no = bindGmCard();
        BankCardInfoActivity info = openBankRow(BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> info.adapter.getCount() == 1));
        assertEquals(no, info.adapter.getItem(0).bankcardno);
        assertEquals(View.GONE, info.mAddButton.getVisibility());
        item(info.mRecyclerView.getRecyclerView(), 0).findViewById(R.id.item_bank_card_list_accountNumberTextView).performClick();
        assertTrue(info.adapter.getItem(0).isShowOrHide);
    }

    @Test
    public void unbindTheCard() throws Exception {
        newDriver(true, false);
        bindGmCard();
        BankCardInfoActivity info = openBankRow(BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> info.createBy != null));
        info.titleBar.rightTextView.performClick();
        confirmDialog();
        assertTrue(TestApp.await(info::isFinishing));
        assertEquals(null, card());
    }

    @Test
    public void changeTheCardAfterDelivery() throws Exception {
        newDriver(true, false);
        bindGmCard();
        ChangeBankCardActivity change = launch(ChangeBankCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChangeBankCardActivity.class));
        assertTrue(TestApp.await(() -> change.holderName != null));
        assertEquals("李四", change.tv_name_text.getText().toString());
        String no = cardNo("621700");
        change.tv_num_text.setText(no);
        change.tv_bank_name_text.setText("中国建设银行");
        change.tv_true.performClick();
        assertTrue(toast("修改成功"));
        assertTrue(change.isFinishing());
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国建设银行", card().get("branchName").getAsString());
    }

    @Test
    public void bindCardThroughMybank() throws Exception {
        newDriver(true, false);
        BusinessMerchantInActivity in = launch(BusinessMerchantInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessMerchantInActivity.class));
        assertTrue(TestApp.await(() -> in.frontPhotoUrl != null && in.backPhotoUrl != null));
        assertEquals(idCard(), in.mCertificateNumberInputItemView.getContent());
        assertEquals(phone, in.mPhoneInputItemView.getContent());
        String no = cardNo("622700");
        in.mPaymentNumberInputItemView.setContent(no);
        in.mCodeTextView.performClick();
        assertTrue(TestApp.await(() -> TestApp.backend.lastCode(phone) != null && in.countDownTimer != null));
        in.mCodeEditText.setText(TestApp.backend.lastCode(phone));
        in.registerCheckBox.performClick();
        in.findViewById(R.id.activity_merchant_bind_confirmButton).performClick();
        assertTrue(toast("申请成功"));
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("1", card().get("bankStatus").getAsString());
        assertEquals("1", call("smc/driver/driverinfo", null).getAsJsonObject("data").get("belongbank").getAsString());
    }

    @Test
    public void editTheCardFromTheCardList() throws Exception {
        newDriver(true, false);
        bindGmCard();
        BankCardInfoActivity info = openBankRow(BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> info.adapter.getCount() == 1));
        item(info.mRecyclerView.getRecyclerView(), 0).findViewById(R.id.item_bank_card_list_editButton).performClick();
        confirmDialog();
        GMMerchantEditActivity edit = next(info, GMMerchantEditActivity.class);
        assertTrue(TestApp.await(() -> edit.merchantInfo != null && edit.driverAuthInfo != null));
        String no = cardNo("621661");
        edit.mPaymentNumberInputItemView.setContent(no);
        edit.registerCheckBox.performClick();
        edit.findViewById(R.id.activity_merchant_in_gm_confirmButton).performClick();
        assertTrue(toast("修改成功"));
        assertTrue(edit.isFinishing());
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国银行", card().get("branchName").getAsString());
    }

    @Test
    public void abcSubMerchantSignUpStatusAndTermination() throws Exception {
        newDriver(true, false);
        ABCMerchantInActivity in = launch(ABCMerchantInActivity.class, new Intent(RuntimeEnvironment.getApplication(), ABCMerchantInActivity.class));
        String no = cardNo("622848");
        in.mNameInputItemView.setContent("李四");
        in.mCertificateNumberInputItemView.setContent(idCard());
        in.mPaymentNumberInputItemView.setContent(no);
        in.mBankNameEditText.setText("中国农业银行");
        in.mPhoneInputItemView.setContent(phone);
        in.findViewById(R.id.activity_merchant_confirmButton).performClick();
        assertTrue(TestApp.await(() -> shadowOf(in).peekNextStartedActivity() != null));
        ABCMerchantSignActivity sign = next(in, ABCMerchantSignActivity.class);
        assertEquals(no, sign.accountNumber);
        sign.findViewById(R.id.activity_merchant_sign_authCodeTextView).performClick();
        assertTrue(TestApp.await(() -> TestApp.backend.lastCode(phone) != null));
        sign.mAuthCodeEditText.setText(TestApp.backend.lastCode(phone));
        sign.findViewById(R.id.activity_merchant_sign_commitButton).performClick();
        assertTrue(TestApp.await(sign::isFinishing));
        ABCMerchantStatusActivity status = next(sign, ABCMerchantStatusActivity.class);
        assertTrue(TestApp.await(() -> "已签约".equals(status.mStatusTextView.getText().toString())));
        status.titleBar.rightTextView.performClick();
        ABCMerchantStatusChangeActivity change = next(status, ABCMerchantStatusChangeActivity.class);
        change.mStatusSettingItemView.performClick();
        item(change.statusDialog.recyclerView, 0).performClick();
        assertEquals("4", change.updateFlag);
        change.findViewById(R.id.activity_merchant_status_change_commitButton).performClick();
        assertTrue(TestApp.await(change::isFinishing));
        JsonObject query = call("abcpay/QrySubMerchantInfo", null, "SubMerId", sign.merchantId);
        assertEquals("4", query.getAsJsonObject("data").get("status").getAsString());
    }
}
