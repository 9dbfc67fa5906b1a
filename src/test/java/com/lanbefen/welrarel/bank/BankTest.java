package com.lanbefen.welrarel.bank;

import static com.lanbefen.welrarel.TestApp.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mine.MineTest;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;
import com.lanbefen.welrarel.maps.MapsTest;
import com.lanbefen.welrarel.mvp.ui.activity.ChangeBankCardActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderSignatureActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantSignActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusChangeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.business.BusinessMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantEditActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.orders.OrdersTest;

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
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Random;

import app.android.util.IdCardUtils;
import app.android.util.ValidateUtils;
import app.merchant.route.MerchantNavigator;
import app.merchant.route.business.BusinessMerchantRouter;
import app.ui.holder.SettingItemViewHolder;
import app.widget.dialog.AlertDialog;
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
    public void grant() throws Exception {
        // A tap left unanswered when an earlier test ended would keep ButterKnife's taps disabled.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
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
        assertEquals(20000, call("smc/driver/driverUpdate", auth.toString()).get("code").getAsInt());
    }

    /** The driver's own ID card number: the backend takes each number from one driver only, so it comes from 7 of the phone's random digits. */
    String idCard() {
        String born = LocalDate.of(1970, 1, 1).plusDays(Integer.parseInt(phone.substring(4, 8))).format(DateTimeFormatter.BASIC_ISO_DATE);
        String base = "110101" + born + phone.substring(8);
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

    /** The next screen of the app the activity started (permission requests skipped). */
    static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        assertTrue(TestApp.await(() -> (intent[0] = nextIntent(from)) != null));
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return launch(type, intent[0]);
    }

    static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The app from its start → 我的 → 银行卡管理: the screen the row opens. */
    static <T extends Activity> T openBankRow(Class<T> type) {
        MineFragment mine = MineTest.mine();
        click(bankRow(mine));
        return next(mine.getActivity(), type);
    }

    /** 我的's 银行卡管理 row as the screen shows it, once it shows the driver's bind state (未绑定, 已绑定, 审核中, 绑定失败). */
    static View bankRow(MineFragment mine) {
        RecyclerView list = mine.mSettingItemViewRecyclerView;
        SettingItemViewHolder[] row = new SettingItemViewHolder[1];
        assertTrue(TestApp.await(() -> (row[0] = (SettingItemViewHolder) list.findViewHolderForAdapterPosition(0)) != null
                && !row[0].settingItemView.getContent().isEmpty()));
        return row[0].itemView;
    }

    /** 我的 → 银行卡管理 → 解绑银行卡, confirmed; then 银行卡管理 again (我的 keeps the row it loaded): the empty card list. */
    static BankCardInfoActivity unbindAndReopen() {
        MineFragment mine = MineTest.mine();
        click(bankRow(mine));
        BankCardInfoActivity info = next(mine.getActivity(), BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> info.createBy != null));
        click(info.titleBar.rightTextView);
        confirmDialog();
        assertTrue(TestApp.await(info::isFinishing));
        click(bankRow(mine));
        BankCardInfoActivity empty = next(mine.getActivity(), BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> empty.mRecyclerView.getEmptyView() != null));
        return empty;
    }

    /** A driver whose mybank card was unbound: the empty card list's 添加 opens mybank's form (我的 chose the router by the bank). */
    BusinessMerchantInActivity mybankForm() throws Exception {
        call("mypay/sendsmscode", null, "mobile", phone);
        call("mypay/register", "{\"authCode\":\"" + TestApp.backend.lastCode(phone) + "\",\"merchantDetail\":{\"contactMobile\":\"" + phone
                + "\"},\"bankCardParam\":{\"bankCardNo\":\"" + cardNo("622700") + "\",\"bankCertName\":\"李四\"}}");
        BankCardInfoActivity info = unbindAndReopen();
        click(info.mAddButton);
        return next(info, BusinessMerchantInActivity.class);
    }

    /** A tap; ButterKnife takes the next tap only once the main looper has run. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_alert_positiveTextView));
    }

    static boolean toast(String text) {
        return TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void bindCardGmFlowWithCardScan() throws Exception {
        newDriver(true, false);
        MineFragment mine = MineTest.mine();
        View row = bankRow(mine);
        final GMMerchantInActivity in;
        synchronized (TestApp.backend) { // confirmed before the driver's record has come: nothing is built
            click(row);
            in = next(mine.getActivity(), GMMerchantInActivity.class);
            in.mNameInputItemView.setContent("李四");
            click(in.findViewById(R.id.activity_merchant_in_gm_confirmButton));
            assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(TestApp.await(() -> in.driverAuthInfo != null));
        assertEquals("李四", in.mNameInputItemView.getContent());
        String no = cardNo("622848");
        click(in.findViewById(R.id.activity_merchant_in_gm_scanCardTextView));
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        new FileOutputStream(picture).close();
        try (FileOutputStream text = new FileOutputStream(picture.getPath() + ".txt")) {
            text.write(("bank_card_number=" + no.substring(0, 4) + " " + no.substring(4)).getBytes("UTF-8"));
        }
        TestApp.pickFromGallery(in, picture);
        assertTrue(TestApp.await(() -> no.equals(in.mPaymentNumberInputItemView.getContent())));
        click(in.registerCheckBox);
        click(in.findViewById(R.id.activity_merchant_in_gm_confirmButton));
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
        // a card whose bank can't be recognised: the bank name typed for it goes on to the agreement
        String no = cardNo("955888");
        in.mPaymentNumberInputItemView.setContent(no);
        click(in.registerCheckBox);
        click(in.findViewById(R.id.activity_merchant_in_gm_confirmButton));
        assertEquals("无法识别当前银行卡所属银行，请手动输入", ShadowToast.getTextOfLatestToast());
        in.bankNameInputItemView.setContent("测试银行");
        click(in.findViewById(R.id.activity_merchant_in_gm_confirmButton));
        LeaderAgreeActivity agree = next(in, LeaderAgreeActivity.class);
        assertEquals("测试银行", agree.iiv_kaihu.getContent());
        assertTrue(TestApp.await(() -> agree.merchantInfo != null));
        click(agree.signatureAuthView.frameLayout);
        LeaderSignatureActivity sign = next(agree, LeaderSignatureActivity.class);
        long t = SystemClock.uptimeMillis();
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        click(sign.mSaveButton);
        assertTrue(sign.isFinishing());
        assertTrue(TestApp.await(() -> agree.imageFile != null));
        click(agree.findViewById(R.id.tv_true));
        assertTrue(toast("绑定成功！"));
        assertTrue(agree.isFinishing());
        assertTrue(in.isFinishing());
        JsonObject card = card();
        assertEquals(no, card.get("bankCardNo").getAsString());
        assertEquals("测试银行", card.get("branchName").getAsString());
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
        click(item(info.mRecyclerView.getRecyclerView(), 0).findViewById(R.id.item_bank_card_list_accountNumberTextView));
        assertTrue(info.adapter.getItem(0).isShowOrHide);
    }

    @Test
    public void unbindTheCard() throws Exception {
        newDriver(true, false);
        bindGmCard();
        unbindAndReopen();
        assertEquals(null, card());
    }

    @Test
    public void changeTheCardAfterDelivery() throws Exception {
        newDriver(true, false);
        bindGmCard();
        // the driver's order in transit, the vehicle tracked: 交货 commits, and its bank card dialog's 修改银行卡 opens the change
        String plate = "晋C" + phone.substring(6);
        call("smc/drivercar/CarAddOrUpdate", "{\"vehiclenum\":\"" + plate + "\",\"carrying\":\"32000\",\"drivingimage\":\"seed5\","
                + "\"drivingimagecopy\":\"seed6\",\"anchorcompayimage\":\"seed7\",\"carimage\":\"seed9\",\"signimage\":\"seed10\"}");
        OrderInfo order = new OrderInfo();
        order.dispatchno = call("smc/ordersource/robOrder", null, "billno", "HY2001", "tradweight", "5").getAsJsonObject("data").get("dispatchno").getAsString();
        call("smc/ordersource/websiteorderreceive", null, "dispatchno", order.dispatchno);
        call("smc/location", "{\"vclN\":\"" + plate + "\",\"lat\":\"22680000\",\"lon\":\"67500000\"}");
        OrderDetailActivity detail = OrdersTest.detail(1, order);
        OrdersTest.operate(detail.getWindow().getDecorView(), 0);
        OrderDeliveryActivity delivery = next(detail, OrderDeliveryActivity.class);
        delivery.latitude = "39.1";
        delivery.longitude = "117.2";
        delivery.pictureIds10.add("P3");
        delivery.pictureIds11.add("P4");
        click(delivery.findViewById(R.id.activity_order_delivery_commitButton));
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "银行卡信息".equals(((AlertDialog) ShadowDialog.getLatestDialog()).builder.title)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_negativeTextView));
        ChangeBankCardActivity change = next(delivery, ChangeBankCardActivity.class);
        assertTrue(TestApp.await(() -> change.bankCardId != null));
        assertEquals("李四", change.tv_name_text.getText().toString());
        String no = cardNo("621700");
        change.tv_num_text.setText(no);
        change.tv_bank_name_text.setText("中国建设银行");
        click(change.tv_true);
        assertTrue(toast("修改成功"));
        assertTrue(change.isFinishing());
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国建设银行", card().get("branchName").getAsString());
    }

    @Test
    public void bindCardThroughMybank() throws Exception {
        newDriver(true, false);
        BusinessMerchantInActivity in = mybankForm();
        assertTrue(TestApp.await(() -> in.frontPhotoUrl != null && in.backPhotoUrl != null));
        assertEquals(idCard(), in.mCertificateNumberInputItemView.getContent());
        assertEquals(phone, in.mPhoneInputItemView.getContent());
        String no = cardNo("622700");
        in.mPaymentNumberInputItemView.setContent(no);
        in.mBankNameInputItemView.contentEditText.setText("中国建设银行");
        in.mAddressInputItemView.contentEditText.setText("太原市小店区长风街1号");
        click(in.mCodeTextView);
        assertTrue(TestApp.await(() -> TestApp.backend.lastCode(phone) != null && in.countDownTimer != null));
        in.mCodeEditText.setText(TestApp.backend.lastCode(phone));
        click(in.registerCheckBox);
        click(in.findViewById(R.id.activity_merchant_bind_confirmButton));
        assertTrue(toast("申请成功"));
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国建设银行", card().get("branchName").getAsString());
        assertEquals("太原市小店区长风街1号", card().get("cardHolderAddress").getAsString());
        assertEquals("1", card().get("bankStatus").getAsString());
        assertEquals("1", call("smc/driver/driverinfo", null).getAsJsonObject("data").get("belongbank").getAsString());
    }

    @Test
    public void editTheCardFromTheCardList() throws Exception {
        newDriver(true, false);
        bindGmCard();
        BankCardInfoActivity info = openBankRow(BankCardInfoActivity.class);
        assertTrue(TestApp.await(() -> info.adapter.getCount() == 1));
        click(item(info.mRecyclerView.getRecyclerView(), 0).findViewById(R.id.item_bank_card_list_editButton));
        final GMMerchantEditActivity edit;
        synchronized (TestApp.backend) { // confirmed before the card's record has come: nothing is sent
            confirmDialog();
            edit = next(info, GMMerchantEditActivity.class);
            edit.mNameInputItemView.setContent("李四");
            click(edit.findViewById(R.id.activity_merchant_in_gm_confirmButton));
            assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(TestApp.await(() -> edit.merchantInfo != null && "李四".equals(edit.mNameInputItemView.getContent())));
        String no = cardNo("621661");
        edit.mPaymentNumberInputItemView.setContent(no);
        click(edit.registerCheckBox);
        click(edit.findViewById(R.id.activity_merchant_in_gm_confirmButton));
        assertTrue(toast("修改成功"));
        assertTrue(edit.isFinishing());
        assertEquals(no, card().get("bankCardNo").getAsString());
        assertEquals("中国银行", card().get("branchName").getAsString());
    }

    @Test
    public void abcSubMerchantSignUpStatusAndTermination() throws Exception {
        newDriver(true, false);
        // no view opens ABCMerchantInActivity
        ABCMerchantInActivity in = launch(ABCMerchantInActivity.class, new Intent(RuntimeEnvironment.getApplication(), ABCMerchantInActivity.class));
        String no = cardNo("622848");
        in.mNameInputItemView.setContent("李四");
        in.mCertificateNumberInputItemView.setContent(idCard());
        in.mPaymentNumberInputItemView.setContent(no);
        in.mBankNameEditText.setText("中国农业银行");
        in.mPhoneInputItemView.setContent(phone);
        // the place row asks for location; denied (not for good), it asks for it again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        click(in.findViewById(R.id.activity_merchant_placeTextView));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MapsTest.answer(in, PackageManager.PERMISSION_DENIED);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(in).getLastRequestedPermission().requestedPermissions[0]);
        click(in.findViewById(R.id.activity_merchant_confirmButton));
        ABCMerchantSignActivity sign = next(in, ABCMerchantSignActivity.class);
        assertEquals(no, sign.accountNumber);
        click(sign.findViewById(R.id.activity_merchant_sign_authCodeTextView));
        assertTrue(TestApp.await(() -> TestApp.backend.lastCode(phone) != null));
        sign.mAuthCodeEditText.setText(TestApp.backend.lastCode(phone));
        click(sign.findViewById(R.id.activity_merchant_sign_commitButton));
        assertTrue(TestApp.await(sign::isFinishing));
        ABCMerchantStatusActivity status = next(sign, ABCMerchantStatusActivity.class);
        assertTrue(TestApp.await(() -> "已签约".equals(status.mStatusTextView.getText().toString())));
        click(status.titleBar.rightTextView);
        ABCMerchantStatusChangeActivity change = next(status, ABCMerchantStatusChangeActivity.class);
        click(change.mStatusSettingItemView);
        click(item(change.statusDialog.recyclerView, 0));
        assertEquals("4", change.updateFlag);
        click(change.findViewById(R.id.activity_merchant_status_change_commitButton));
        assertTrue(TestApp.await(change::isFinishing));
        JsonObject query = call("abcpay/QrySubMerchantInfo", null, "SubMerId", sign.merchantId);
        assertEquals("4", query.getAsJsonObject("data").get("status").getAsString());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void gmFormChecksAndUnknownBank() throws Exception {
        newDriver(true, false);
        GMMerchantInActivity in = openBankRow(GMMerchantInActivity.class);
        assertTrue(TestApp.await(() -> in.driverAuthInfo != null));
        View confirm = in.findViewById(R.id.activity_merchant_in_gm_confirmButton);
        in.mNameInputItemView.setContent("");
        click(confirm);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        in.mNameInputItemView.setContent("李四");
        in.mPaymentNumberInputItemView.setContent("6222020000000000001");
        click(confirm);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        String no = cardNo("955888");
        in.mPaymentNumberInputItemView.setContent(no);
        click(confirm);
        assertEquals("请先阅读并同意《授权协议》", ShadowToast.getTextOfLatestToast());
        click(in.registerCheckBox);
        click(confirm);
        assertEquals("无法识别当前银行卡所属银行，请手动输入", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, in.bankNameLinearLayout.getVisibility());
        click(confirm);
        assertEquals("请输入所属银行名称", ShadowToast.getTextOfLatestToast());
        assertEquals(null, card());
        in.bankNameInputItemView.setContent("测试银行");
        click(confirm);
        assertTrue(toast("申请成功"));
        assertEquals("测试银行", card().get("branchName").getAsString());
    }

    @Test
    public void bankRowNeedsIdPhotosAndCardListNeedsPayType() throws Exception {
        newDriver(false, false);
        MineFragment mine = MineTest.mine();
        click(bankRow(mine));
        assertEquals("请先完成身份证照片的上传", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextIntent(mine.getActivity()));

        newDriver(true, false);
        bindGmCard();
        BankCardInfoActivity info = unbindAndReopen();
        // 我的 set the router by the bank the card was bound with (GM's here): unset, and mybank's, are set by hand
        MerchantNavigator.Holder.INSTANCE.router = null;
        assertEquals(View.VISIBLE, info.mAddButton.getVisibility());
        click(info.titleBar.rightTextView);
        confirmDialog();
        assertEquals("商户号不存在", ShadowToast.getTextOfLatestToast());
        click(info.mAddButton);
        assertEquals("获取司机支付类型信息出错", ShadowToast.getTextOfLatestToast());
        MerchantNavigator.Holder.INSTANCE.router = new BusinessMerchantRouter();
        click(info.mAddButton);
        assertEquals(BusinessMerchantInActivity.class.getName(), nextIntent(info).getComponent().getClassName());
    }

    @Test
    public void mybankChecksCodeAndIdMismatchGoesToReview() throws Exception {
        newDriver(true, false);
        BusinessMerchantInActivity in = mybankForm();
        assertTrue(TestApp.await(() -> in.frontPhotoUrl != null && in.backPhotoUrl != null));
        View confirm = in.findViewById(R.id.activity_merchant_bind_confirmButton);
        in.mPaymentNumberInputItemView.setContent(cardNo("622700"));
        in.mCertificateNumberInputItemView.setContent("110101199001011234");
        click(confirm);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        String other = "11010119850505" + phone.substring(8);
        for (char c : "0123456789X".toCharArray()) if (IdCardUtils.isIdCard(other.substring(0, 17) + c)) other = other.substring(0, 17) + c;
        in.mCertificateNumberInputItemView.setContent(other);
        click(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        in.mCodeEditText.setText("000000");
        click(confirm);
        assertEquals("请先阅读并同意《网商银行订单账款合同》和《授权协议》", ShadowToast.getTextOfLatestToast());
        click(in.registerCheckBox);
        click(confirm);
        assertTrue(toast("验证码错误或已失效"));
        click(in.mCodeTextView);
        assertTrue(TestApp.await(() -> TestApp.backend.lastCode(phone) != null));
        in.mCodeEditText.setText(TestApp.backend.lastCode(phone));
        click(confirm);
        assertTrue(toast("申请成功"));
        assertEquals("2", card().get("bankStatus").getAsString());
        assertEquals("3", call("smc/driver/driverinfo", null).getAsJsonObject("data").get("isPassed").getAsString());
    }

    @Test
    public void captainsAgreementFromTheBankRowNeedsASignature() throws Exception {
        newDriver(true, true);
        String no = cardNo("622262");
        call("mypay/register", "{\"authCode\":\"888888\",\"merchantName\":\"王队长\",\"bankCardParam\":{\"bankCardNo\":\"" + no
                + "\",\"certNo\":\"" + no + "\",\"bankCertName\":\"王队长\",\"branchName\":\"交通银行\",\"bankStatus\":\"1\"}}");
        LeaderAgreeActivity agree = openBankRow(LeaderAgreeActivity.class);
        assertEquals("1", agree.whichType);
        assertEquals(no, agree.iiv_zhanghao.getContent());
        assertTrue(TestApp.await(() -> agree.merchantInfo != null));
        View confirm = agree.findViewById(R.id.tv_true);
        click(confirm);
        assertEquals("请先签字", ShadowToast.getTextOfLatestToast());
        click(agree.signatureAuthView.frameLayout);
        LeaderSignatureActivity sign = next(agree, LeaderSignatureActivity.class);
        click(sign.mSaveButton);
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        long t = SystemClock.uptimeMillis();
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 80, 40, 0));
        click(sign.mSaveButton);
        assertTrue(TestApp.await(() -> agree.imageFile != null));
        click(confirm);
        assertTrue(toast("操作成功！"));
        assertFalse(card().get("collectgreementimg").getAsString().isEmpty());
        assertEquals("true", call("smc/driver/driverinfo", null).getAsJsonObject("data").get("iscollectend").getAsString());
    }

    @Test
    public void abcChecks() throws Exception {
        newDriver(true, false);
        // no view opens ABCMerchantInActivity; nor the sign and status-change screens for a merchant the bank doesn't know
        ABCMerchantInActivity in = launch(ABCMerchantInActivity.class, new Intent(RuntimeEnvironment.getApplication(), ABCMerchantInActivity.class));
        View commit = in.findViewById(R.id.activity_merchant_confirmButton);
        click(commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        in.mNameInputItemView.setContent("李四");
        in.mCertificateNumberInputItemView.setContent("110101199001011234");
        click(commit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        in.mCertificateNumberInputItemView.setContent(idCard());
        in.mPaymentNumberInputItemView.setContent(cardNo("622848"));
        in.mPhoneInputItemView.setContent(phone);
        click(commit);
        assertEquals("请输入所属银行", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextIntent(in));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ABCMerchantSignActivity.class)
                .putExtra("merchantId", "ABC0").putExtra("accountNumber", "622848");
        ABCMerchantSignActivity sign = launch(ABCMerchantSignActivity.class, intent);
        click(sign.findViewById(R.id.activity_merchant_sign_commitButton));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        click(sign.findViewById(R.id.activity_merchant_sign_authCodeTextView));
        assertTrue(toast("未获取到二级商户号信息"));

        ABCMerchantStatusChangeActivity change = launch(ABCMerchantStatusChangeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ABCMerchantStatusChangeActivity.class));
        click(change.findViewById(R.id.activity_merchant_status_change_commitButton));
        assertEquals("请选择需要变更的状态", ShadowToast.getTextOfLatestToast());
        click(change.mStatusSettingItemView);
        click(item(change.statusDialog.recyclerView, 0));
        click(change.findViewById(R.id.activity_merchant_status_change_commitButton));
        assertEquals("未获取到二级商户号信息", ShadowToast.getTextOfLatestToast());
    }
}
