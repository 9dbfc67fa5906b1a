package com.lanbefen.welrarel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hdgq.locationlib.LocationOpenApi;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.capital.PayDepositTest;
import com.lanbefen.welrarel.mvp.model.enty.EvidenceSerializableMap;
import com.lanbefen.welrarel.mvp.model.enty.detailItem.OrderDetailItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapTwoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderCancelActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivityWithLocation;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderOperateStatusActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SendFeiYongActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;
import com.lanbefen.welrarel.mvp.ui.activity.YunShuDingWei;
import com.lanbefen.welrarel.service.DriverPositioningService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.fragment.OrderListFragment;
import app.prefs.UserInfoStore;
import app.ui.dialog2.EvidenceTipDialog;
import app.ui.main.SearchTabsFragment;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Orders and their operations, started the way the app starts them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    String token;

    static final java.util.Random RANDOM = new java.util.Random();

    /** A new approved driver with an approved vehicle, logged in: its order lists hold only this test's orders. */
    @Before
    public void login() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        String digits = String.format("%08d", RANDOM.nextInt(100000000));
        token = TestApp.login("137" + digits);
        post("smc/driver/driverUpdate", "{\"drivername\":\"王师傅\",\"driveridcard\":\"1402021980" + digits + "\",\"idcardtphoto\":\"seed1\","
                + "\"idcardfphoto\":\"seed2\",\"driverlicense\":\"seed3\",\"qualification\":\"seed4\"}");
        post("smc/drivercar/CarAddOrUpdate", "{\"vehiclenum\":\"晋C" + digits.substring(3) + "\",\"carrying\":\"32000\",\"drivingimage\":\"seed5\","
                + "\"drivingimagecopy\":\"seed6\",\"anchorcompayimage\":\"seed7\",\"carimage\":\"seed9\",\"signimage\":\"seed10\"}");
    }

    void post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(TestApp.backend.getBaseUrl() + path).header("Authorization", token)
                .post(RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Set-up calls to the backend stand-in as the driver (grabbing an order is another area's screen). */
    JsonObject api(String path, String... kv) throws Exception {
        return apiAs(token, path, kv);
    }

    public static JsonObject apiAs(String token, String path, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(url.build()).header("Authorization", token).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    OrderInfo order(String dispatchno) throws Exception {
        return new Gson().fromJson(api("smc/ordersource/websiteordermodel", "dispatchno", dispatchno).get("data"), OrderInfo.class);
    }

    OrderInfo grab(String billno) throws Exception {
        return order(api("smc/ordersource/robOrder", "billno", billno, "tradweight", "5").getAsJsonObject("data").get("dispatchno").getAsString());
    }

    static MainActivity main;

    /** The app from its launcher, as the logged-in driver who agreed to the terms: its main screen. */
    public static MainActivity start() {
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("isAgree", true).commit();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        return main = next(splash, MainActivity.class);
    }

    /** A newly started app's 运单 → status tab (0 待装货, 1 运输中, 2 已送达, 3 已完成, 4 已取消) → the order's row. */
    public static View row(int tab, OrderInfo order) {
        start();
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(2).performClick();
        SearchTabsFragment tabs = (SearchTabsFragment) main.fragments.get(2);
        ((ViewGroup) tabs.mTabLayout.getChildAt(0)).getChildAt(tab).performClick();
        OrderListFragment list = (OrderListFragment) tabs.pagerAdapter.getItem(tab);
        int[] at = {-1};
        assertTrue(TestApp.await(() -> {
            for (int i = 0; list.adapter != null && i < list.adapter.getCount(); i++) {
                if (order.dispatchno.equals(((OrderInfo) list.adapter.getItem(i)).dispatchno)) at[0] = i;
            }
            return at[0] >= 0;
        }));
        RecyclerView rows = list.recyclerView.getRecyclerView();
        layout(rows);
        return rows.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** The order's detail screen, opened from its row. */
    public static OrderDetailActivity detail(int tab, OrderInfo order) {
        row(tab, order).performClick();
        final OrderDetailActivity a = next(main, OrderDetailActivity.class);
        assertTrue(TestApp.await(() -> a.operateAdapter.getCount() > 0));
        return a;
    }

    /** Taps the operate button at the position, as a finger does: in an order row or on the detail screen. */
    public static void operate(View row, int position) {
        RecyclerView operates = row.findViewById(R.id.layout_order_operate_operateRecyclerView);
        layout(operates);
        operates.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_order_operate_list_operateButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The order's operate button in its row opens the screen; so does the same button on its detail screen, whose screen is returned. */
    static <T extends Activity> T operate(int tab, OrderInfo order, int position, Class<T> screen) {
        operate(row(tab, order), position);
        assertTrue(TestApp.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        OrderDetailActivity detail = detail(tab, order);
        operate(detail.getWindow().getDecorView(), position);
        return next(detail, screen);
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    static void click(RecyclerView list, int position) {
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The loading screen, opened from the grabbed order's detail as the driver opens it. */
    public static OrderLoadingActivity loadingScreen(OrderInfo order) {
        OrderDetailActivity detail = detail(0, order);
        operate(detail.getWindow().getDecorView(), 1);
        return next(detail, OrderLoadingActivity.class);
    }

    /** Commits the loading with a place, a position and both photos. */
    static void commitLoading(OrderLoadingActivity loading) {
        loading.mPlaceInputItemView.setContent("太原市小店区");
        loading.latitude = "37.8";
        loading.longitude = "112.5";
        loading.pictureIds10.add("P1");
        loading.pictureIds11.add("P2");
        loading.findViewById(R.id.activity_order_loading_commitButton).performClick();
    }

    /** Without a track of the vehicle, the loading asks how its documents are given. */
    static void commitLoadingWithoutTrack(OrderLoadingActivity loading) {
        commitLoading(loading);
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof EvidenceTipDialog));
    }

    static void press(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    String state(OrderInfo o) throws Exception {
        return order(o.dispatchno).isstate + "";
    }

    @Test
    public void ordersByStatusShowTheGrabbedOrderAndItsCount() throws Exception {
        OrderInfo order = grab("HY2001");
        start();
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(2).performClick();
        SearchTabsFragment tabs = (SearchTabsFragment) main.fragments.get(2);
        assertEquals(2, main.mViewPager.getCurrentItem());
        final OrderListFragment loading = (OrderListFragment) tabs.pagerAdapter.getItem(0);
        assertTrue(TestApp.await(() -> loading.adapter != null && loading.adapter.getCount() > 0));
        assertEquals(order.billno, ((OrderInfo) loading.adapter.getItem(0)).billno);
        assertEquals(5, tabs.mTabLayout.getTabCount());
        assertEquals("1", tabs.mTabLayout.getMsgView(0).getText().toString());
        // the row's phone calls the shipper and the call is recorded
        RecyclerView rows = loading.recyclerView.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_call_phoneImageView).performClick();
        Intent call;
        do call = shadowOf(main).getNextStartedActivity(); while (call != null && !Intent.ACTION_DIAL.equals(call.getAction()));
        assertEquals("tel:" + order.clienttel, call.getData().toString());
        assertTrue(TestApp.await(() -> api("smc/phonerecord/list", "page", "1", "limit", "10").toString().contains(order.clienttel)));

        tabs.mSearchEditText.setText("NOSUCHBILL");
        tabs.getView().findViewById(R.id.layout_search_textView).performClick();
        assertTrue(TestApp.await(() -> loading.adapter.getCount() == 0));
        tabs.mSearchEditText.setText(" " + order.billno + " ");
        tabs.getView().findViewById(R.id.layout_search_textView).performClick();
        assertTrue(TestApp.await(() -> loading.adapter.getCount() == 1));
    }

    @Test
    public void detailShowsTheOrderAndOpensItsTrace() throws Exception {
        OrderInfo order = grab("HY2001");
        OrderDetailActivity detail = detail(0, order);
        assertEquals("运单号：" + order.billno, detail.mOrderNumberTextView.getText().toString());
        assertTrue(detail.detailAdapter.getCount() > 0);
        detail.titleBar.rightTextView.performClick();
        final OrderOperateStatusActivity trace = next(detail, OrderOperateStatusActivity.class);
        assertTrue(TestApp.await(() -> trace.adapter.getCount() > 0));
    }

    @Test
    public void callFromADetailOpenedByItsDispatchNumberIsRecordedWithIt() throws Exception {
        OrderInfo order = grab("HY2001");
        // the shell as a tapped push notification starts it
        Intent pushed = new Intent().putExtra("type", "2").putExtra("dispatchNo", order.dispatchno);
        OrderDetailActivity detail = next(Robolectric.buildActivity(MainActivity.class, pushed).setup().get(), OrderDetailActivity.class);
        assertTrue(TestApp.await(() -> detail.detailAdapter.getCount() > 0));
        int at = 0;
        while (!(detail.detailAdapter.getItem(at) instanceof OrderDetailItemInfo) || ((OrderDetailItemInfo) detail.detailAdapter.getItem(at)).type != 1) at++;
        click(detail.mRecyclerView, at);
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
        assertTrue(TestApp.await(() -> api("smc/phonerecord/list", "page", "1", "limit", "10").getAsJsonObject("data").getAsJsonArray("records").size() == 1));
        SavePhoneBean record = new Gson().fromJson(api("smc/phonerecord/list", "page", "1", "limit", "10").getAsJsonObject("data").getAsJsonArray("records").get(0), SavePhoneBean.class);
        assertEquals(order.delivertel, record.phone);
        assertEquals(order.dispatchno, record.dispatchno);
    }

    /** Cancels the order on the cancel screen that a tap opened. */
    void cancel(OrderCancelActivity cancel, OrderInfo order) {
        assertTrue(TestApp.await(() -> cancel.selectedType != null));
        cancel.findViewById(R.id.activity_order_cancel_confirmButton).performClick();
        assertTrue(TestApp.await(() -> "4".equals(state(order))));
    }

    /** The revoke dialog's buttons show with their texts hidden (empty); its confirm revokes the cancellation. */
    void revoke(OrderInfo order) {
        Dialog ask = ShadowDialog.getLatestDialog();
        TextView yes = ask.findViewById(R.id.dialog_alert_positiveTextView), no = ask.findViewById(R.id.dialog_alert_negativeTextView);
        assertEquals(View.VISIBLE, yes.getVisibility());
        assertEquals(View.VISIBLE, no.getVisibility());
        assertEquals("", yes.getText().toString() + no.getText());
        yes.performClick();
        assertTrue(TestApp.await(() -> "3".equals(state(order))));
    }

    @Test
    public void cancelThenRevokeTheCancellation() throws Exception {
        OrderInfo order = grab("HY2001");
        // from the list: 待装货's first button, then 已取消's button
        operate(row(0, order), 0);
        cancel(next(main, OrderCancelActivity.class), order);
        operate(row(4, order), 0);
        revoke(order);
        // the same from the detail screens
        OrderDetailActivity detail = detail(0, order);
        operate(detail.getWindow().getDecorView(), 0);
        cancel(next(detail, OrderCancelActivity.class), order);
        OrderDetailActivity cancelled = detail(4, order);
        operate(cancelled.getWindow().getDecorView(), 0);
        revoke(order);
    }

    /** The unpaid-deposit dialog (the list's has its buttons' texts hidden, empty); confirming opens the pay screen. */
    static void confirmUnpaid(Activity from, String confirm) {
        assertTrue(TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("此订单还未支付，是否去支付", ((TextView) ask.findViewById(R.id.dialog_alert_messageTextView)).getText().toString());
        TextView yes = ask.findViewById(R.id.dialog_alert_positiveTextView);
        assertEquals(View.VISIBLE, yes.getVisibility());
        assertEquals(confirm, yes.getText().toString());
        yes.performClick();
        assertEquals(ToPayActivity.class.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingAnOrderWithAnUnpaidDepositAsksToPayFirst() throws Exception {
        OrderInfo order = grab("HY2002");
        // the list's 取消 opens the cancel screen; the driver comes back without cancelling
        operate(row(0, order), 0);
        assertEquals(OrderCancelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        operate(row(0, order), 1);
        confirmUnpaid(main, "");
        // on the detail screen, a cancelled payment stays there; a paid one goes on to loading
        OrderDetailActivity detail = detail(0, order);
        operate(detail.getWindow().getDecorView(), 1);
        confirmUnpaid(detail, "确定");
        TestApp.click(next(detail, ToPayActivity.class).findViewById(R.id.tv_pay));
        PayDepositTest.weChatAnswers(-2);
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        TestApp.backend.markPaid(order.dispatchno);
        PayDepositTest.weChatAnswers(0);
        assertEquals(OrderLoadingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // the payment doesn't run the first list's last operation (取消) again
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNotEquals(OrderCancelActivity.class.getName(), i.getComponent().getClassName());
        }
        // paid: the list's button opens the loading screen
        operate(row(0, order), 1);
        assertTrue(TestApp.await(() -> {
            Intent i = shadowOf(main).peekNextStartedActivity();
            return i != null && OrderLoadingActivity.class.getName().equals(i.getComponent().getClassName());
        }));
    }

    @Test
    public void loadingChecksWeightPlaceAndPhotosInOrder() throws Exception {
        OrderInfo order = grab("HY2001");
        OrderLoadingActivity loading = loadingScreen(order);
        assertEquals(order.tradweight, loading.mWeightInputItemView.getContent());
        String[][] cases = {{"", "x", "tip_input_loading_weight"}, {"0", "x", "tip_loading_weight_can_not_zero"},
                {"99", "x", "tip_can_not_greater_than_grab_weight"}, {"4", "", "tip_input_weigh_man_place"},
                {"4", "x", "tip_select_loading_weight_vehicle_image"}};
        for (String[] c : cases) {
            loading.mWeightInputItemView.setContent(c[0]);
            loading.mPlaceInputItemView.setContent(c[1]);
            loading.findViewById(R.id.activity_order_loading_commitButton).performClick();
            ShadowLooper.idleMainLooper();
            int id = loading.getResources().getIdentifier(c[2], "string", loading.getPackageName());
            assertEquals(loading.getString(id), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void confirmLoadingThenDeliveryThenFees() throws Exception {
        OrderInfo order = grab("HY2001");
        // the driver's own vehicle has a track: loading and delivery go in without asking for printed documents
        post("smc/location", "{\"vclN\":\"" + order.vehiclenum + "\",\"lat\":\"22680000\",\"lon\":\"67500000\"}");
        OrderLoadingActivity loading = operate(0, order, 1, OrderLoadingActivity.class);
        commitLoading(loading);
        assertTrue(TestApp.await(() -> "7".equals(state(order))));
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof EvidenceTipDialog));
        assertEquals(order.tradweight, order(order.dispatchno).tranweight);
        // isinvoice 1: the waybill started on the platform and its positioning service runs
        Intent[] service = new Intent[1];
        assertTrue(TestApp.await(() -> (service[0] = shadowOf(loading).getNextStartedService()) != null
                && DriverPositioningService.class.getName().equals(service[0].getComponent().getClassName())));
        // the system ends the running service and starts it again, with the intent again or with none, as its start answered
        ServiceController<DriverPositioningService> running = Robolectric.buildService(DriverPositioningService.class, service[0]).create();
        int restart = running.get().onStartCommand(service[0], 0, 1);
        running.destroy();
        ServiceController<DriverPositioningService> restarted = Robolectric.buildService(DriverPositioningService.class).create();
        restarted.get().onStartCommand(restart == Service.START_REDELIVER_INTENT ? service[0] : null, Service.START_FLAG_REDELIVERY, 1);
        assertEquals(order.dispatchno, restarted.get().dispatchno);
        restarted.destroy();

        OrderDeliveryActivity delivery = operate(1, order, 0, OrderDeliveryActivity.class);
        delivery.latitude = "39.1";
        delivery.longitude = "117.2";
        delivery.pictureIds10.add("P3");
        delivery.pictureIds11.add("P4");
        delivery.findViewById(R.id.activity_order_delivery_commitButton).performClick();
        assertTrue(TestApp.await(() -> "9".equals(state(order))));

        SendFeiYongActivity fees = operate(2, order, 0, SendFeiYongActivity.class);
        fees.iptv_zhuangche_money.setContent("50");
        fees.iptv_zc_price.setContent("0");
        fees.iptv_cc_price.setContent("0");
        fees.findViewById(R.id.tv_true).performClick();
        assertTrue(TestApp.await(() -> "14".equals(state(order))));
        assertTrue(TestApp.await(() -> "填写成功".equals(ShadowToast.getTextOfLatestToast())));

        operate(3, order, 0, EvaluationActivity.class);
    }

    @Test
    public void noVehicleTrackLoadsWithPrintedDocuments() throws Exception {
        OrderInfo order = grab("HY2001");
        // the driver moved to another vehicle after grabbing: the positions uploaded are that one's, the order's vehicle has no track
        String plate = String.format("晋D%05d", RANDOM.nextInt(100000));
        post("smc/drivercar/CarAddOrUpdate", "{\"vehiclenum\":\"" + plate + "\",\"carrying\":\"32000\",\"drivingimage\":\"seed5\","
                + "\"drivingimagecopy\":\"seed6\",\"anchorcompayimage\":\"seed7\",\"carimage\":\"seed9\",\"signimage\":\"seed10\"}");
        api("smc/drivercar/Cardefaultvehicle", "vehiclenum", plate);
        OrderLoadingActivity loading = loadingScreen(order);
        commitLoadingWithoutTrack(loading);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_evidence_tip_loadingEvidenceTextView).performClick();
        OrderEvidenceActivityWithLocation evidence = next(loading, OrderEvidenceActivityWithLocation.class);
        assertTrue(TestApp.await(() -> api("smc/ordersource/websiteordermodel", "dispatchno", order.dispatchno).toString().contains("\"dispatchexcept\":\"1\"")));
        evidence.findViewById(R.id.activity_order_evidence_commitButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传单据照片", ShadowToast.getTextOfLatestToast());
        evidence.pictureIds11.add("P9");
        evidence.findViewById(R.id.activity_order_evidence_commitButton).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), TestApp.await(() -> "7".equals(state(order))));
        assertEquals("P9", api("smc/ordersource/websiteordermodel", "dispatchno", order.dispatchno).getAsJsonObject("data").get("poundimg").getAsString());
    }

    @Test
    public void evidenceScreenFromItsIntentSubmitsTheDeliveryDocuments() throws Exception {
        OrderInfo order = grab("HY2001");
        api("smc/ordersource/websiteorderreceive", "dispatchno", order.dispatchno);
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("dispatchno", order.dispatchno);
        params.put("type", "5");
        EvidenceSerializableMap map = new EvidenceSerializableMap();
        map.setMap(params);
        // no view in the app opens this legacy screen (the loading and delivery screens open OrderEvidenceActivityWithLocation)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderEvidenceActivity.class).putExtra("evidenceMap", map).putExtra("orderInfo", order);
        OrderEvidenceActivity evidence = Robolectric.buildActivity(OrderEvidenceActivity.class, intent).setup().get();
        evidence.findViewById(R.id.activity_order_evidence_commitButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请上传单据照片", ShadowToast.getTextOfLatestToast());
        evidence.picturePaths.add("P7");
        evidence.findViewById(R.id.activity_order_evidence_commitButton).performClick();
        assertTrue(TestApp.await(() -> "9".equals(state(order))));
        assertEquals("P7", api("smc/ordersource/websiteordermodel", "dispatchno", order.dispatchno).getAsJsonObject("data").get("recepitbill").getAsString());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void loadingPhotoIsTakenOnlyWithAFixThenWatermarkedAndUploadedToItsSlot() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        OrderLoadingActivity loading = loadingScreen(grab("HY2001"));
        // no fix yet: the camera tile does nothing
        while (shadowOf(loading).getNextStartedActivity() != null) ;
        click(loading.getRecyclerView10(), 0);
        assertEquals(null, shadowOf(loading).getNextStartedActivity());
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.66);
        fix.setLongitude(117.02);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        assertTrue(TestApp.await(() -> loading.hasLocation() && !loading.address.isEmpty()));
        click(loading.getRecyclerView10(), 0);
        shoot(loading, 400, 300);
        assertTrue(TestApp.await(() -> loading.pictureIds10.size() == 1));
        assertEquals(1, loading.picSelector10.selectedMedia.size());
        byte[] uploaded;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(TestApp.backend.getPictureUrl() + loading.pictureIds10.get(0)).build()).execute()) {
            uploaded = response.body().bytes();
        }
        // the address and time are written on it in red
        android.graphics.Bitmap sent = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        int red = 0;
        for (int y = 0; y < sent.getHeight(); y++) {
            for (int x = 0; x < sent.getWidth(); x++) {
                int c = sent.getPixel(x, y);
                if (android.graphics.Color.red(c) - android.graphics.Color.green(c) > 80) red++;
            }
        }
        assertTrue(red > 20);

        // a shot that can't be read can't be saved watermarked: it uploads nothing and leaves its
        // slot (the picker takes no tap within 800 ms of the last one)
        Thread.sleep(800);
        click(loading.getRecyclerView11(), 0);
        shoot(loading, 0, 0);
        assertTrue(TestApp.await(() -> org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("AppHolder"))));
        assertEquals(0, loading.picSelector11.selectedMedia.size());
        assertEquals(0, loading.pictureIds11.size());

        // the place field opens the map picker; the picked place comes back, and a new place takes the photos and their ids away
        TestApp.click(loading.findViewById(R.id.activity_order_loading_placeTextView));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(loading).getNextStartedActivityForResult();
        MapTwoActivity map = Robolectric.buildActivity(MapTwoActivity.class, request.intent).setup().get();
        assertTrue(TestApp.await(() -> map.latitude != null));
        map.titleBar.rightTextView.performClick();
        shadowOf(loading).receiveResult(request.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(map.latitude, loading.latitude);
        assertEquals(map.longitude, loading.longitude);
        assertEquals("定位已改变，请重新上传照片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, loading.picSelector10.selectedMedia.size());
        assertEquals(0, loading.pictureIds10.size());
    }

    /**
     * The host's camera app takes a plain white w x h shot for the picker screen that the tap opened,
     * into the media store entry the picker made for it (an empty file when w is 0).
     */
    static void shoot(Activity from, int w, int h) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.ComponentName camera = new android.content.ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capturing = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        Robolectric.setupContentProvider(TestApp.MediaStoreProvider.class, android.provider.MediaStore.AUTHORITY);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(com.luck.picture.lib.PictureSelectorCameraEmptyActivity.class.getName(), intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorCameraEmptyActivity.class, intent).setup().get();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture;
        do capture = shadowOf(picker).getNextStartedActivityForResult(); while (capture != null && !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.intent.getAction()));
        android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            if (w > 0) {
                android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
                shot.eraseColor(android.graphics.Color.WHITE);
                shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void specialSituationStopsThePlatformPositioning() {
        // no view in the app opens 订单特殊情况
        YunShuDingWei screen = Robolectric.buildActivity(YunShuDingWei.class).setup().get();
        screen.tv_quxiao.performClick();
        assertTrue(TestApp.await(() -> shadowOf(screen).getNextStoppedService() != null));
    }
}
