package com.lanbefen.welrarel.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fgs.common.widget.PlaceSelectView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.application.MyApplication;
import com.lanbefen.welrarel.capital.PayDepositTest;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AllocateCargoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CertificateDuratActivity;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.GoodsFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.FindGoodsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.prefs.UserInfoStore;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    static final String DRIVER = "13800000001";
    String token;
    MainActivity main;
    GoodsFragment goods;

    /** Starts the app as a logged-in driver who agreed to the privacy terms, and waits for the goods tab's list. */
    void start(String phone) throws Exception {
        MainActivity.city = ""; // a new process starts without the located city another test may have left
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("isAgree", true).commit();
        token = TestApp.login(phone);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FindGoodsFragment find = (FindGoodsFragment) main.fragments.get(0);
        // A driver with an order to load lands on the orders tab: go back to the goods tab, as a user would,
        // and wait until the list has settled.
        Callable<Boolean> ready = () -> {
            if (main.mViewPager.getCurrentItem() != 0) {
                ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(0).performClick();
                return false;
            }
            return find.goodsFragment != null && find.goodsFragment.adapter != null && !find.goodsFragment.refreshing && find.goodsFragment.adapter.getCount() > 0;
        };
        assertTrue(TestApp.await(ready));
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(TestApp.await(ready));
        goods = find.goodsFragment;
    }

    /** Lets the screens' last background calls end, so none reaches the next test's app without its token. */
    @After
    public void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }

    JsonObject api(String path, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            url.addQueryParameter(kv[i], kv[i + 1]);
            body.addProperty(kv[i], kv[i + 1]);
        }
        return call(url.build(), body);
    }

    JsonObject call(HttpUrl url, JsonObject body) throws Exception {
        Request request = new Request.Builder().url(url).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    List<String> shown() {
        List<String> billnos = new ArrayList<>();
        for (Object o : goods.adapter.getAllData()) billnos.add(((GoodsInfo) o).billno);
        return billnos;
    }

    View row(String billno) {
        return row(goods.recyclerView.getRecyclerView(), shown().indexOf(billno));
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap at the centre of a list view's row (the list takes the touch and tells its listener). */
    static void touch(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, row.getWidth() / 2f, (row.getTop() + row.getBottom()) / 2f, 0));
        }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    GoodsDetailActivity openFromList(String billno) {
        row(billno).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> detail.goodsInfo != null));
        return detail;
    }

    static View find(View view, CharSequence text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Dialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertNotNull(find(dialog.getWindow().getDecorView(), message));
        return dialog;
    }

    static void tap(Dialog dialog, String button) {
        find(dialog.getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void browseGoods() throws Exception {
        start(DRIVER);
        assertTrue(shown().contains("HY2001"));
        assertEquals("HY2001", ((TextView) row("HY2001").findViewById(R.id.item_goods_list_orderNumberTextView)).getText().toString());
    }

    /** Opens the tab's place picker and taps the row that reads each name, province first. */
    static void pickPlace(FindGoodsFragment find, int tab, String... names) {
        find.mDropDownMenu.tabLayout.getChildAt(tab * 2).performClick();
        PlaceSelectView picker = find.popupViews.get(tab).findViewById(R.id.layout_city_select_placeSelectView);
        for (int i = 0; i < names.length; i++) {
            picker.lists[i].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            picker.lists[i].layout(0, 0, 1080, 4000);
            find(picker.lists[i], names[i]).performClick();
        }
    }

    @Test
    public void filterAndSortGoods() throws Exception {
        start(DRIVER);
        FindGoodsFragment find = (FindGoodsFragment) main.fragments.get(0);
        pickPlace(find, 0, "河北省", "石家庄市", "全市");
        assertEquals("河北省石家庄市", ((TextView) find.mDropDownMenu.tabLayout.getChildAt(0)).getText().toString());
        assertTrue(TestApp.await(() -> shown().equals(Collections.singletonList("HY2004"))));
        pickPlace(find, 0, "全国");
        assertTrue(TestApp.await(() -> shown().size() > 1));
        pickPlace(find, 1, "山东省", "全省", "全省");
        assertEquals("山东省", ((TextView) find.mDropDownMenu.tabLayout.getChildAt(2)).getText().toString());
        assertTrue(TestApp.await(() -> shown().equals(Collections.singletonList("HY2002"))));
        pickPlace(find, 1, "全国");
        assertTrue(TestApp.await(() -> shown().size() > 1));

        find.mDropDownMenu.tabLayout.getChildAt(4).performClick();
        ListView sort = (ListView) find.popupViews.get(2);
        touch(sort, 2);
        assertEquals("价格最高", ((TextView) find.mDropDownMenu.tabLayout.getChildAt(4)).getText().toString());
        assertEquals(-1, find.mDropDownMenu.currentTabPosition);
        assertTrue(TestApp.await(() -> "HY2002".equals(shown().get(0))));

        find.mDropDownMenu.tabLayout.getChildAt(6).performClick();
        assertTrue(TestApp.await(() -> find.screenPopup.goodsTypeAdapter.getItemCount() == 6));
        row(find.screenPopup.goodsTypeRecyclerView, 0).performClick();
        find.screenPopup.confirmButton.performClick();
        assertTrue(TestApp.await(() -> shown().size() == 1 && "HY2001".equals(shown().get(0))));
    }

    @Test
    public void callShipperFromTheList() throws Exception {
        start(DRIVER);
        row("HY2001").findViewById(R.id.item_goods_list_phoneImageView).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000501", dial.getData().toString());
        assertTrue(TestApp.await(() -> api("smc/phonerecord/list", "page", "1", "limit", "50").toString().contains("13900000501")));
    }

    @Test
    public void viewGoodsDetail() throws Exception {
        start(DRIVER);
        GoodsDetailActivity detail = openFromList("HY2001");
        assertEquals("HY2001", detail.mNumberTextView.getText().toString());
        assertEquals("85元 / 吨", detail.mPriceTextView.getText().toString());
        assertEquals("拆单量：33 吨", detail.mDetachedTextView.getText().toString());
        assertEquals("抢单", detail.mGrabButton.getText().toString());
    }

    @Test
    public void callConsignorAndCopyTheBillNumber() throws Exception {
        start(DRIVER);
        GoodsDetailActivity detail = openFromList("HY2001");
        detail.findViewById(R.id.activity_goods_detail_consignorPhoneImageView).performClick();
        assertEquals("tel:13900001001", shadowOf(detail).getNextStartedActivity().getData().toString());
        ShadowLooper.idleMainLooper();
        detail.findViewById(R.id.activity_goods_detail_copyNumberTextView).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HY2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void grabAnOrder() throws Exception {
        start(DRIVER);
        GoodsDetailActivity detail = openFromList("HY2004");
        try {
            detail.mGrabButton.performClick();
            assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抢单成功") != null));
            assertTrue(api("smc/ordersource/websiteorderlist", "page", "1", "limit", "50").toString().contains("HY2004"));
            tap(ShadowDialog.getLatestDialog(), "查看");
            assertTrue(detail.isFinishing());
        } finally {
            cancelOrders("HY2004");
        }
    }

    /** Cancels the driver's orders of these goods that are waiting to load, so their weight goes back. */
    void cancelOrders(String billno) throws Exception {
        for (JsonElement o : api("smc/ordersource/websiteorderlist", "page", "1", "limit", "50", "isstate", "3", "billno", billno).getAsJsonObject("data").getAsJsonArray("records")) {
            api("smc/ordersource/websiteordercancel", "dispatchno", o.getAsJsonObject().get("dispatchno").getAsString(), "canceltype", "信息填写有误");
        }
    }

    /** 抢单, then the deposit popup's 立即支付: the pay screen the app starts. */
    static ToPayActivity payDeposit(GoodsDetailActivity detail) {
        detail.mGrabButton.performClick();
        assertTrue(TestApp.await(() -> detail.popupWindow != null && detail.popupWindow.isShowing()));
        detail.popupWindow.getContentView().findViewById(R.id.tv_true).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(ToPayActivity.class, pay).setup().get();
    }

    @Test
    public void payTheGrabDeposit() throws Exception {
        start(DRIVER);
        GoodsDetailActivity detail = openFromList("HY2002");
        assertEquals("200(退还)", detail.tv_dingjin_num.getText().toString());
        try {
            ToPayActivity alipay = payDeposit(detail);
            Intent pay = alipay.getIntent();
            assertEquals("200.0", pay.getStringExtra("moneyNum"));
            assertTrue(pay.getStringExtra("payListNum").startsWith("D"));
            // Alipay can't pay here: the failed payment shows no grab success
            TestApp.click(alipay.findViewById(R.id.ll_zhifubao_body));
            TestApp.click(alipay.findViewById(R.id.tv_pay));
            assertTrue(TestApp.await(alipay::isFinishing));
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowDialog.getLatestDialog() == null || find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抢单成功") == null);
            // grabbed again and paid through WeChat, it does
            MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
            IWXAPI real = app.getWeiXin();
            List<Object> sent = new ArrayList<>();
            app.weiXinApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) sent.add(args[0]);
                return method.invoke(real, args);
            });
            ToPayActivity weChat = payDeposit(detail);
            TestApp.click(weChat.findViewById(R.id.tv_pay));
            assertTrue(TestApp.await(() -> sent.size() == 1));
            TestApp.backend.markPaid(weChat.getIntent().getStringExtra("payListNum"));
            PayDepositTest.weChatAnswers(0);
            assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抢单成功") != null));
        } finally {
            cancelOrders("HY2002");
        }
    }

    /** The driver copied a shared goods code, then starts the app: the main screen shows it; its 打开 opens the goods. */
    GoodsDetailActivity openShared(String code) throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "货源分享&&" + code + "==「「「晋北煤业物流」」大同到唐山"));
        start(DRIVER);
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals("晋北煤业物流", ((TextView) share.findViewById(R.id.dialog_order_share_consignorTextView)).getText().toString());
        share.findViewById(R.id.dialog_order_share_openButton).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void openGoodsSharedByClipboardCode() throws Exception {
        GoodsDetailActivity detail = openShared("SFkyMDAx");
        assertEquals("HY2001", detail.getIntent().getStringExtra("orderId"));
        assertTrue(TestApp.await(() -> detail.goodsInfo != null));
        assertEquals("HY2001", detail.mNumberTextView.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void findGoodsOnASavedRoute() throws Exception {
        start(DRIVER);
        api("smc/driver/driverRoutesAddOrUpdate", "beginprovince", "河北省", "begincity", "唐山市", "begincounty", "",
                "endprovince", "山东省", "endcity", "", "endcounty", "");
        // 常用路线 → the route's 找货
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        CommonRouteListFragment routes = (CommonRouteListFragment) main.fragments.get(1);
        assertTrue(TestApp.await(() -> routes.adapter.getCount() == 1));
        row(routes.recyclerView.getRecyclerView(), 0).findViewById(R.id.item_common_route_list_routeGoodsFrameLayout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AllocateCargoActivity.class.getName(), intent.getComponent().getClassName());
        AllocateCargoActivity allocate = Robolectric.buildActivity(AllocateCargoActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> allocate.goodsFragment.adapter != null && allocate.goodsFragment.adapter.getCount() == 1));
        assertEquals("HY2002", ((GoodsInfo) allocate.goodsFragment.adapter.getItem(0)).billno);
    }

    @Test
    public void certificateExpiryWarningBeforeGrabbing() throws Exception {
        token = TestApp.login("13800000066");
        // the ID card has expired, the driving licence checked after it has not
        api("smc/driver/driverUpdate", "drivername", "李师傅", "idcardendtime", "2020-01-01", "driverlicenseendtime", "2099-01-01");
        UserInfoStore.Holder.INSTANCE.editor.remove("snatchOrders").commit();
        start("13800000066");
        GoodsDetailActivity detail = openFromList("HY2001");
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "证件过期") != null));
        tap(dialog("您有证件已过期，请及时更新，不然将影响结算运费"), "查看");
        assertEquals(CertificateDuratActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fleetCaptainMustSignTheCollectionAgreementFirst() throws Exception {
        // A fleet captain with a bank card bound but the collection agreement unsigned, as the mine screen stores it.
        token = TestApp.login("13800000088");
        api("smc/driver/driverUpdate", "carrierstatus", "1");
        JsonObject card = new JsonObject();
        card.addProperty("bankCardNo", "6222020200112233445");
        card.addProperty("bankCertName", "赵队长");
        JsonObject merchant = new JsonObject();
        merchant.add("bankCardParam", card);
        merchant.addProperty("authCode", "888888");
        call(HttpUrl.get(TestApp.backend.getBaseUrl() + "mypay/register"), merchant);
        JsonObject info = api("smc/driver/driverinfo").getAsJsonObject("data");
        UserInfoStore.Holder.INSTANCE.setCarrierStatus(info.get("carrierstatus").getAsString());
        UserInfoStore.Holder.INSTANCE.setCaragreeonstatus(info.get("iscollectend").getAsString());
        UserInfoStore.Holder.INSTANCE.setBankCardState(info.get("isPassed").getAsInt());
        start("13800000088");
        assertTrue(TestApp.await(() -> goods.leaderAgreeBean != null));
        row("HY2001").performClick();
        assertEquals("请签署委托收款协议！", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaderAgreeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("which"));
    }

    @Test
    public void fleetCaptainKnownOnlyAfterMineLoadsIsAskedToSignThenSignsOnTheNextTap() throws Exception {
        token = TestApp.login("13800000089");
        api("smc/driver/driverUpdate", "carrierstatus", "1");
        call(HttpUrl.get(TestApp.backend.getBaseUrl() + "mypay/register"), new JsonParser().parse("{\"authCode\":\"888888\","
                + "\"bankCardParam\":{\"bankCardNo\":\"6222020200112233446\",\"bankCertName\":\"钱队长\"}}").getAsJsonObject());
        start("13800000089");
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3).performClick();
        assertTrue(TestApp.await(() -> "1".equals(UserInfoStore.Holder.INSTANCE.getCarrierStatus())));
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(main).clearNextStartedActivities();
        row("HY2001").performClick();
        assertEquals("请签署委托收款协议！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(TestApp.await(() -> goods.leaderAgreeBean != null));
        row("HY2001").performClick();
        assertEquals(LeaderAgreeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unverifiedDriverSeesTheBannerAndCannotGrab() throws Exception {
        start("13800000077");
        assertTrue(TestApp.await(() -> "资料不完整，您还无法接单......".equals(goods.mAuthStatusView.contentTextView.getText().toString())));
        GoodsDetailActivity detail = openFromList("HY2004");
        assertEquals("价格：***", detail.mPriceTextView.getText().toString());
        detail.mGrabButton.performClick();
        assertEquals("资料不完整，您还无法接单......", ShadowToast.getTextOfLatestToast());
        assertFalse(api("smc/ordersource/websiteorderlist", "page", "1", "limit", "50").toString().contains("HY2004"));
    }

    @Test
    public void hiddenPriceGoodsCallTheShipperInsteadOfGrabbing() throws Exception {
        start(DRIVER);
        GoodsDetailActivity detail = openFromList("HY2003");
        assertEquals("价格：电议", detail.mPriceTextView.getText().toString());
        assertEquals("联系货主议价", detail.mGrabButton.getText().toString());
        detail.mGrabButton.performClick();
        assertEquals("tel:13900000501", shadowOf(detail).getNextStartedActivity().getData().toString());
    }

    @Test
    public void grabOverTheCarsLoadAsksAndCancelsOnRefusal() throws Exception {
        start(DRIVER);
        int cancelled = cancelled();
        GoodsDetailActivity detail = openFromList("HY2001");
        detail.mGrabButton.performClick();
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "抢单重量33吨超过车辆核定载质量32吨，是否继续？") != null));
        tap(ShadowDialog.getLatestDialog(), "取消");
        assertTrue(TestApp.await(() -> cancelled() == cancelled + 1));
    }

    int cancelled() throws Exception {
        return api("smc/ordersource/websiteorderlist", "page", "1", "limit", "100", "isstate", "4").getAsJsonObject("data").getAsJsonArray("records").size();
    }

    @Test
    public void lessLeftThanTheSplitWeightAsksFirst() throws Exception {
        start(DRIVER);
        JsonObject left = api("smc/ordersource/websitesourceshare", "billno", "HY2001").getAsJsonObject("data");
        String no = api("smc/ordersource/robOrder", "billno", "HY2001", "tradweight", String.valueOf(left.get("leftweight").getAsDouble() - 20)).get("data").getAsString();
        try {
            GoodsDetailActivity detail = openFromList("HY2001");
            detail.mGrabButton.performClick();
            tap(dialog("当前仅剩余20吨，少于拆单的重量，是否继续抢单？"), "取消");
        } finally {
            api("smc/ordersource/websiteordercancel", "dispatchno", no, "canceltype", "信息填写有误");
        }
    }

    @Test
    public void goodsThatAreGoneShowTheCodesMessage() throws Exception {
        openShared("SFk5OTk5"); // HY9999
        assertTrue(TestApp.await(() -> "该货源单已被抢或信息已失效".equals(ShadowToast.getTextOfLatestToast())));

        // a goods notification opened (JPush, the outside host, hands it in): the main screen it starts opens the goods
        NotificationMessage push = new NotificationMessage();
        push.notificationExtras = "{\"type\":\"1\",\"billno\":\"HY9999\"}";
        JPushInterface.deliverNotificationOpened(RuntimeEnvironment.getApplication(), push);
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        Intent intent = shadowOf(pushed).getNextStartedActivity();
        assertEquals("HY9999", intent.getStringExtra("billno"));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> detail.mRecyclerView.getEmptyView() != null));
        assertEquals("该货源单已被抢或信息已失效，\n 请重新刷新货源单列表",
                ((TextView) detail.mRecyclerView.getEmptyView().findViewById(R.id.layout_empty_view_textView)).getText().toString());
        assertEquals(View.GONE, detail.mBottomLinearLayout.getVisibility());
    }
}
