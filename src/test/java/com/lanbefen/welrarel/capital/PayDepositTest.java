package com.lanbefen.welrarel.capital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.application.MyApplication;
import com.lanbefen.welrarel.bean.EventBaseBean;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;
import com.lanbefen.welrarel.orders.OrdersTest;
import com.lanbefen.welrarel.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayDepositTest {
    final List<BaseReq> sentToWeChat = new ArrayList<>();
    final List<String> results = new ArrayList<>();
    String tradeNo;

    @Subscribe
    public void onPayResult(EventBaseBean event) {
        results.add(event.getIsPsySuccess());
    }

    /** A grabbed order with a 200 yuan deposit (grabbing is the goods area's screen). */
    @Before
    public void grabWithDeposit() throws Exception {
        CapitalTest.token = TestApp.login(CapitalTest.DRIVER);
        tradeNo = CapitalTest.api("smc/ordersource/robOrder", null, "billno", "HY2002", "tradweight", "1").getAsJsonObject("data").get("dispatchno").getAsString();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The app from its launcher (SDKs set up) → the order's detail → 装货 → the unpaid dialog's 确定: the pay
     * screen, WeChat's requests recorded. A wrong amount goes into the app's intent by hand: no view passes one.
     */
    ToPayActivity openPay(String wrongAmount) {
        OrderInfo order = new OrderInfo();
        order.dispatchno = tradeNo;
        OrderDetailActivity detail = OrdersTest.detail(0, order);
        OrdersTest.operate(detail.getWindow().getDecorView(), 1);
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_positiveTextView).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ToPayActivity.class.getName(), intent.getComponent().getClassName());
        if (wrongAmount != null) intent.putExtra("moneyNum", wrongAmount);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        IWXAPI real = app.getWeiXin();
        assertNotNull(real);
        app.weiXinApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sentToWeChat.add((BaseReq) args[0]);
            return method.invoke(real, args);
        });
        return Robolectric.buildActivity(ToPayActivity.class, intent).setup().get();
    }

    /** WeChat's answer as its SDK hands it to the app's entry activity. */
    public static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=wxstandin", pkg = "com.tencent.mm";
        int sdk = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, pkg));
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    @Test
    public void weChatPayIsRequestedAndAnUnpaidAnswerClosesTheScreen() throws Exception {
        ToPayActivity pay = openPay(null);
        TestApp.click(pay.findViewById(R.id.tv_pay));
        assertTrue(TestApp.await(() -> sentToWeChat.size() == 1));
        PayReq req = (PayReq) sentToWeChat.get(0);
        assertEquals("wxstandin", req.appId);
        assertTrue(req.prepayId.startsWith("wx"));
        assertEquals("Sign=WXPay", req.packageValue);
        assertFalse(pay.isFinishing());

        weChatAnswers(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("1", results.get(0));
        assertTrue(TestApp.await(pay::isFinishing));
        assertEquals("此订单还未支付", CapitalTest.api("onlinepay/alipay/status", null, "outTradeNo", tradeNo).get("msg").getAsString());
    }

    @Test
    public void aPaidTradeReachesTheScreensAsSuccess() throws Exception {
        ToPayActivity pay = openPay(null);
        TestApp.click(pay.findViewById(R.id.tv_pay));
        assertTrue(TestApp.await(() -> sentToWeChat.size() == 1));
        TestApp.backend.markPaid(tradeNo);
        weChatAnswers(0);
        assertEquals("0", results.get(0));
        assertTrue(TestApp.await(pay::isFinishing));
        assertEquals("TRADE_SUCCESS", CapitalTest.api("onlinepay/alipay/status", null, "outTradeNo", tradeNo).get("data").getAsString());
    }

    @Test
    public void alipayRunsAndTheUnpaidResultSaysPaymentFailed() throws Exception {
        ToPayActivity pay = openPay(null);
        TestApp.click(pay.findViewById(R.id.ll_zhifubao_body));
        assertEquals("1", pay.payType);
        TestApp.click(pay.findViewById(R.id.tv_pay));
        assertTrue(TestApp.await(() -> pay.payRequestId != null));
        assertTrue(pay.payRequestId.contains("out_trade_no=" + tradeNo));
        assertTrue(TestApp.await(pay::isFinishing));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", results.get(0));
    }

    @Test
    public void wrongAmountOrWeChatErrorLeaveTheTradeUnpaid() throws Exception {
        ToPayActivity pay = openPay("1.0");
        TestApp.click(pay.findViewById(R.id.tv_pay));
        long answered = System.currentTimeMillis() + 1500;
        TestApp.await(() -> System.currentTimeMillis() > answered);
        assertTrue(sentToWeChat.isEmpty());
        assertFalse(pay.isFinishing());

        weChatAnswers(-1);
        assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.await(pay::isFinishing));
    }
}
