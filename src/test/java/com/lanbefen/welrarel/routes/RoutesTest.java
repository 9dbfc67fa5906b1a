package com.lanbefen.welrarel.routes;

import static com.lanbefen.welrarel.TestApp.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.orders.OrdersTest;
import com.lanbefen.welrarel.mvp.model.enty.SettingItemInfo;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AllocateCargoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CommonRouteAddActivity;
import com.lanbefen.welrarel.mvp.ui.activity.CommonRouteSelectActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.CustomerServiceActivity;
import com.lanbefen.welrarel.mvp.ui.activity.EvaluationActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FeedBackActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FollowActivity;
import com.lanbefen.welrarel.mvp.ui.activity.FollowListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MyEvaluationActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultActivity;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultBackActivity;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultListActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultDetailFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.CurrentConsultFragment;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import app.order.callback.evaluation.EvaluationListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Common routes, evaluations, feedback, consults, follows and customer service, reached as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    static int seq;

    static String newDriver() throws Exception {
        String phone = "1370000" + String.format("%04d", (++seq * 37 + (int) (System.nanoTime() % 200) * 41) % 10000);
        TestApp.login(phone);
        return phone;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.dialog_alert_positiveTextView));
    }

    static String toastSoon(String text) {
        TestApp.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Set-up and checks against the backend stand-in as the logged-in driver. */
    static JsonObject api(String method, String path, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        Request.Builder request = new Request.Builder().url(url.build()).header("Authorization", app.prefs.UserInfoStore.Holder.INSTANCE.getToken());
        if (method.equals("POST")) request.post(RequestBody.create(null, new byte[0]));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    static JsonArray records(String path, String... kv) throws Exception {
        return api("GET", path, kv).getAsJsonObject("data").getAsJsonArray("records");
    }

    static MainActivity main() {
        return OrdersTest.start();
    }

    /** Tab 1 常用路线, once its first page has loaded. */
    static CommonRouteListFragment routeTab(MainActivity main, int rows) {
        click(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1));
        CommonRouteListFragment routes = (CommonRouteListFragment) main.fragments.get(1);
        assertTrue(TestApp.await(() -> routes.loadEnabled && routes.adapter.getCount() == rows));
        idle();
        return routes;
    }

    /** Tab 3 我的, once it has loaded the driver's info. */
    public static MineFragment mineTab(MainActivity main) {
        click(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3));
        MineFragment mine = (MineFragment) main.fragments.get(3);
        assertTrue(TestApp.await(() -> mine.userInfo != null));
        return mine;
    }

    /** 我的 → the row with this title. */
    static <T extends Activity> T openFromMine(MainActivity main, String title, Class<T> type) {
        MineFragment mine = mineTab(main);
        shadowOf(main).clearNextStartedActivities();
        click(mineRow(mine, title));
        return next(main, type);
    }

    /** 我的's row with this title (laid out without running the main looper). */
    static View mineRow(MineFragment mine, String title) {
        layout(mine.mSettingItemViewRecyclerView);
        for (int i = 0; i < mine.settingItemAdapter.getCount(); i++) {
            Object item = mine.settingItemAdapter.getItem(i);
            if (item instanceof SettingItemInfo && title.equals(((SettingItemInfo) item).title)) return mine.mSettingItemViewRecyclerView.findViewHolderForAdapterPosition(i).itemView;
        }
        return null;
    }

    static void pickPlace(CommonRouteAddActivity add, int viewId, int province, int city, int area) {
        click(add.findViewById(viewId));
        Intent intent = shadowOf(add).getNextStartedActivity();
        assertEquals(CommonRouteSelectActivity.class.getName(), intent.getComponent().getClassName());
        CommonRouteSelectActivity select = Robolectric.buildActivity(CommonRouteSelectActivity.class, intent).setup().get();
        click(row(select.mPlaceSelectView.lists[0], province));
        click(row(select.mPlaceSelectView.lists[1], city));
        if (!select.isFinishing()) click(row(select.mPlaceSelectView.lists[2], area));
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    @Test
    public void addARouteFromTheRouteTab() throws Exception {
        newDriver();
        MainActivity main = main();
        CommonRouteListFragment routes = routeTab(main, 0);
        assertEquals(0, routes.adapter.getCount());
        click(routes.getView().findViewById(R.id.fragment_common_route_list_addButton));
        CommonRouteAddActivity add = next(main, CommonRouteAddActivity.class);
        assertEquals("添加路线", add.titleBar.titleTextView.getText().toString());

        pickPlace(add, R.id.activity_common_route_add_startLinearLayout, 1, 1, 1);
        pickPlace(add, R.id.activity_common_route_add_endLinearLayout, 2, 1, 0);
        String start = add.mStartTextView.getText().toString(), end = add.mEndTextView.getText().toString();
        assertTrue(start, start.split("，").length == 3);
        click(add.findViewById(R.id.activity_common_route_add_confirmButton));
        assertTrue(TestApp.await(add::isFinishing));

        JsonArray saved = records("smc/driver/driverRouteslist", "istatus", "0");
        assertEquals(1, saved.size());
        JsonObject route = saved.get(0).getAsJsonObject();
        assertEquals(start, route.get("beginprovince").getAsString() + "，" + route.get("begincity").getAsString() + "，" + route.get("begincounty").getAsString());
        assertTrue(end.startsWith(route.get("endprovince").getAsString()));
        assertTrue(TestApp.await(() -> routes.adapter.getCount() == 1));
    }

    static void saveRoute() throws Exception {
        api("POST", "smc/driver/driverRoutesAddOrUpdate", "beginprovince", "山西省", "begincity", "大同市", "begincounty", "平城区",
                "endprovince", "河北省", "endcity", "唐山市", "endcounty", "");
    }

    @Test
    public void editModeSwapsFindsGoodsAndDeletesARoute() throws Exception {
        newDriver();
        saveRoute();
        MainActivity main = main();
        CommonRouteListFragment routes = routeTab(main, 1);
        click(routes.mOperateTextView);
        assertEquals("完成", routes.mOperateTextView.getText().toString());
        assertTrue(routes.routeAdapter.routeOperateExpanded);

        CommonRouteInfo info = routes.routeAdapter.getItem(0);
        click(row(routes.recyclerView.getRecyclerView(), 0).findViewById(R.id.item_common_route_list_switchRouteFrameLayout));
        assertEquals("河北省", info.beginprovince);
        assertEquals("大同市", info.endcity);
        assertEquals("山西省", records("smc/driver/driverRouteslist").get(0).getAsJsonObject().get("beginprovince").getAsString());

        click(row(routes.recyclerView.getRecyclerView(), 0).findViewById(R.id.item_common_route_list_routeGoodsFrameLayout));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(AllocateCargoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("河北省", ((CommonRouteInfo) goods.getParcelableExtra("routeInfo")).beginprovince);

        click(row(routes.recyclerView.getRecyclerView(), 0).findViewById(R.id.item_common_route_list_disableTextView));
        assertEquals("确定要删除吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_messageTextView)).getText().toString());
        confirm();
        assertTrue(TestApp.await(() -> routes.adapter.getCount() == 0));
        assertEquals(0, records("smc/driver/driverRouteslist").size());
        assertEquals(1, records("smc/driver/driverRouteslist", "istatus", "1").size());

        click(routes.mOperateTextView);
        assertEquals("编辑", routes.mOperateTextView.getText().toString());
    }

    @Test
    public void routeChecksAndEditingASavedRoute() throws Exception {
        newDriver();
        MainActivity main = main();
        CommonRouteListFragment routes = routeTab(main, 0);
        click(routes.mOperateTextView);
        assertEquals("请先添加路线", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑", routes.mOperateTextView.getText().toString());

        click(routes.getView().findViewById(R.id.fragment_common_route_list_addButton));
        CommonRouteAddActivity add = next(main, CommonRouteAddActivity.class);
        click(add.findViewById(R.id.activity_common_route_add_confirmButton));
        assertEquals("请选择启运地", ShadowToast.getTextOfLatestToast());
        pickPlace(add, R.id.activity_common_route_add_startLinearLayout, 1, 0, 0);
        assertTrue(add.mStartTextView.getText().toString(), add.mStartTextView.getText().toString().split("，").length == 1);
        click(add.findViewById(R.id.activity_common_route_add_confirmButton));
        assertEquals("请选择到达地", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records("smc/driver/driverRouteslist").size());

        saveRoute();
        main = main();
        routes = routeTab(main, 1);
        click(routes.mOperateTextView);
        click(row(routes.recyclerView.getRecyclerView(), 0).findViewById(R.id.item_common_route_list_editTextView));
        CommonRouteAddActivity edit = next(main, CommonRouteAddActivity.class);
        assertEquals("编辑路线", edit.titleBar.titleTextView.getText().toString());
        assertEquals("山西省，大同市，平城区", edit.mStartTextView.getText().toString());
        assertEquals("河北省，唐山市", edit.mEndTextView.getText().toString());
        pickPlace(edit, R.id.activity_common_route_add_endLinearLayout, 1, 1, 1);
        click(edit.findViewById(R.id.activity_common_route_add_confirmButton));
        assertTrue(TestApp.await(edit::isFinishing));
        JsonArray saved = records("smc/driver/driverRouteslist");
        assertEquals(1, saved.size());
        assertEquals(edit.mEndTextView.getText().toString().split("，")[0], saved.get(0).getAsJsonObject().get("endprovince").getAsString());
    }

    static void type(MultiLineEditText text, String value) {
        ((EditText) text.getChildAt(0)).setText(value);
    }

    static String completedOrder() throws Exception {
        TestApp.login("13800000001");
        JsonElement data = api("POST", "smc/ordersource/robOrder", "billno", "HY2001", "tradweight", "1").get("data");
        String no = data.isJsonObject() ? data.getAsJsonObject().get("dispatchno").getAsString() : data.getAsString();
        for (String step : new String[]{"websiteorderreceive", "websiteordersend", "websitedriverfc"}) {
            assertEquals(step, 20000, api("POST", "smc/ordersource/" + step, "dispatchno", no).get("code").getAsInt());
        }
        return no;
    }

    /** 订单 → 已完成 → the order's detail (as its row opens it) → the evaluate button. */
    static EvaluationActivity evaluationScreen(String dispatchno) throws Exception {
        OrderInfo order = new Gson().fromJson(api("GET", "smc/ordersource/websiteordermodel", "dispatchno", dispatchno).get("data"), OrderInfo.class);
        OrderDetailActivity detail = OrdersTest.detail(3, order);
        OrdersTest.operate(detail.getWindow().getDecorView(), 0);
        EvaluationActivity evaluation = next(detail, EvaluationActivity.class);
        assertTrue(TestApp.await(() -> evaluation.adapter.getItemCount() == 3));
        return evaluation;
    }

    static JsonObject ownEvaluation(String dispatchno) throws Exception {
        for (JsonElement e : records("smc/order/evaluate/searchList", "type", "4", "isstate", "", "limit", "100")) {
            if (dispatchno.equals(e.getAsJsonObject().get("dispatchno").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void evaluateACompletedOrderWithARatingTagsAndText() throws Exception {
        String no = completedOrder();
        EvaluationActivity evaluation = evaluationScreen(no);
        assertEquals("发表评价", evaluation.titleBar.titleTextView.getText().toString());
        assertTrue(evaluation.mPositiveEvaluationRadioButton.isChecked());

        click(evaluation.findViewById(R.id.activity_evaluation_mediumEvaluationRadioGroup));
        assertTrue(TestApp.await(() -> evaluation.adapter.getItemCount() == 2));
        assertEquals(2, evaluation.evaluationInfo.isstate);
        click(evaluation.findViewById(R.id.activity_evaluation_commitButton));
        assertEquals("中评或差评需要填写评价内容", ShadowToast.getTextOfLatestToast());

        click(row(evaluation.mTypeRecyclerView, 1));
        type(evaluation.mContentEditText, "等了两个小时才装车");
        click(evaluation.findViewById(R.id.activity_evaluation_commitButton));
        assertTrue(TestApp.await(evaluation::isFinishing));
        JsonObject saved = ownEvaluation(no);
        assertEquals("2", saved.get("isstate").getAsString());
        assertEquals("等了两个小时才装车", saved.get("evaluatecontent").getAsString());
        assertEquals("沟通一般", saved.getAsJsonArray("orderEvaluateDetails").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1.0, saved.get("integral").getAsDouble(), 0.001);
    }

    @Test
    public void evaluationManagementListsOrdersToEvaluateAndEvaluated() throws Exception {
        String no = completedOrder();
        MainActivity main = main();
        MyEvaluationActivity mine = openFromMine(main, "评价管理", MyEvaluationActivity.class);
        assertEquals("评价管理", mine.titleBar.titleTextView.getText().toString());
        assertEquals(3, mine.mTabLayout.getTabCount());
        click(((ViewGroup) mine.mTabLayout.getChildAt(0)).getChildAt(1));
        EvaluationListFragment toEvaluate = (EvaluationListFragment) mine.fragments.get(1);
        assertTrue(TestApp.await(() -> toEvaluate.adapter != null && contains(toEvaluate, no)));

        // A positive rating may go without text: the app sends its own placeholder.
        EvaluationActivity evaluation = evaluationScreen(no);
        click(row(evaluation.mTypeRecyclerView, 0));
        click(row(evaluation.mTypeRecyclerView, 2));
        click(evaluation.findViewById(R.id.activity_evaluation_commitButton));
        assertTrue(TestApp.await(evaluation::isFinishing));
        JsonObject saved = ownEvaluation(no);
        assertEquals("此用户未填写评价内容", saved.get("evaluatecontent").getAsString());
        assertEquals(3.0, saved.get("integral").getAsDouble(), 0.001);

        click(((ViewGroup) mine.mTabLayout.getChildAt(0)).getChildAt(2));
        EvaluationListFragment evaluated = (EvaluationListFragment) mine.fragments.get(2);
        assertTrue(TestApp.await(() -> evaluated.adapter != null && contains(evaluated, no)));
        assertTrue(TestApp.await(() -> !contains(toEvaluate, no)));

        int at = position(evaluated, no);
        click(row(evaluated.recyclerView.getRecyclerView(), at));
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("type", 0));
    }

    static int position(EvaluationListFragment list, String dispatchno) {
        for (int i = 0; i < list.adapter.getCount(); i++) {
            if (dispatchno.equals(((OrderInfo) list.adapter.getItem(i)).dispatchno)) return i;
        }
        return -1;
    }

    static boolean contains(EvaluationListFragment list, String dispatchno) {
        return position(list, dispatchno) >= 0;
    }

    @Test
    public void complaintNeedsATypeAndTextThenIsSent() throws Exception {
        newDriver();
        FeedBackActivity feedBack = openFromMine(main(), "投诉建议", FeedBackActivity.class);
        assertEquals("投诉建议", feedBack.titleBar.titleTextView.getText().toString());
        assertTrue(TestApp.await(() -> feedBack.typeDialog.types.size() == 4));
        click(feedBack.findViewById(R.id.activity_feed_back_commitButton));
        assertEquals("请选择意见类型", ShadowToast.getTextOfLatestToast());

        click(feedBack.mTypeSettingItemView);
        assertTrue(feedBack.typeDialog.isShowing());
        click(row(feedBack.typeDialog.typeRecyclerView, 1));
        assertEquals("运费结算", feedBack.mTypeSettingItemView.getContent());
        assertTrue(!feedBack.typeDialog.isShowing());
        click(feedBack.findViewById(R.id.activity_feed_back_commitButton));
        assertEquals("意见内容不能为空", ShadowToast.getTextOfLatestToast());

        type(feedBack.mSuggestEditText, "运费到账太慢");
        click(feedBack.findViewById(R.id.activity_feed_back_commitButton));
        assertTrue(TestApp.await(feedBack::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = records("smc/feedback/list", "feedtype", "1").get(0).getAsJsonObject();
        assertEquals("运费到账太慢", sent.get("content").getAsString());
        assertEquals("2", sent.get("type").getAsString());
    }

    @Test
    public void consultAskReplyHistoryAndClose() throws Exception {
        newDriver();
        // no view in the app opens the consult screens (ConsultActivity is opened only from itself)
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConsultActivity.class);
        ConsultActivity consult = Robolectric.buildActivity(ConsultActivity.class, intent).setup().get();
        assertTrue(TestApp.await(() -> consult.getSupportFragmentManager().findFragmentById(R.id.activity_consult_containerFrameLayout) != null));
        ConsultFragment ask = (ConsultFragment) consult.getSupportFragmentManager().findFragmentById(R.id.activity_consult_containerFrameLayout);
        click(ask.getView().findViewById(R.id.activity_consult_commitButton));
        assertEquals(consult.getString(R.string.tip_empty_input_consult), ShadowToast.getTextOfLatestToast());
        type(ask.mSuggestEditText, "怎么修改收款银行卡？");
        click(ask.getView().findViewById(R.id.activity_consult_commitButton));

        assertTrue(TestApp.await(() -> {
            while (shadowOf(consult).peekNextStartedActivity() != null && shadowOf(consult).peekNextStartedActivity().getComponent() == null) {
                shadowOf(consult).getNextStartedActivity();
            }
            return shadowOf(consult).peekNextStartedActivity() != null;
        }));
        ConsultActivity current = next(consult, ConsultActivity.class);
        assertTrue(TestApp.await(() -> current.getSupportFragmentManager().findFragmentById(R.id.activity_consult_containerFrameLayout) instanceof CurrentConsultFragment));
        CurrentConsultFragment shown = (CurrentConsultFragment) current.getSupportFragmentManager().findFragmentById(R.id.activity_consult_containerFrameLayout);
        assertEquals("怎么修改收款银行卡？", shown.consultInfo.content);

        click(shown.getView().findViewById(R.id.activity_current_consult_continueButton));
        ConsultBackActivity reply = next(current, ConsultBackActivity.class);
        ConsultFragment back = (ConsultFragment) reply.getSupportFragmentManager().findFragmentById(R.id.fgs_common_content);
        type(back.mSuggestEditText, "在哪个页面？");
        click(back.getView().findViewById(R.id.activity_consult_commitButton));
        assertTrue(TestApp.await(reply::isFinishing));
        JsonObject saved = records("smc/feedback/list", "feedtype", "2").get(0).getAsJsonObject();
        JsonArray thread = saved.getAsJsonArray("feedbackDetails");
        assertEquals("怎么修改收款银行卡？", thread.get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("在哪个页面？", thread.get(1).getAsJsonObject().get("content").getAsString());

        click(current.titleBar.rightTextView);
        ConsultListActivity history = next(current, ConsultListActivity.class);
        assertTrue(TestApp.await(() -> history.adapter.getCount() == 1));
        click(row(history.recyclerView.getRecyclerView(), 0));
        ConsultDetailActivity detail = next(history, ConsultDetailActivity.class);
        ConsultDetailFragment shownThread = (ConsultDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fgs_common_content);
        assertTrue(TestApp.await(() -> shownThread.adapter.getCount() == 2));

        click(shown.getView().findViewById(R.id.activity_current_consult_closeButton));
        assertTrue(TestApp.await(current::isFinishing));
        assertEquals("1", records("smc/feedback/list", "feedtype", "2").get(0).getAsJsonObject().get("closed").getAsString());
    }

    @Test
    public void consultScreensSayWhenTheConsultIsMissing() throws Exception {
        newDriver();
        ConsultBackActivity reply = Robolectric.buildActivity(ConsultBackActivity.class).setup().get();
        ConsultFragment back = (ConsultFragment) reply.getSupportFragmentManager().findFragmentById(R.id.fgs_common_content);
        type(back.mSuggestEditText, "补充一下");
        click(back.getView().findViewById(R.id.activity_consult_commitButton));
        assertEquals("获取咨询信息失败", ShadowToast.getTextOfLatestToast());

        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConsultDetailActivity.class).putExtra("id", "FB0");
        Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup();
        assertEquals("未获取到咨询信息", toastSoon("未获取到咨询信息"));
    }

    static Intent scanned(String text) {
        return new Intent().putExtra("result_type", 1).putExtra("result_data", text);
    }

    @Test
    public void followAShipperFromAScannedCode() throws Exception {
        newDriver();
        MainActivity main = main();
        mineTab(main);
        // no view in the app starts the scanner: its answer is given to MainActivity as it would come back
        main.onActivityResult(111, Activity.RESULT_OK, scanned("F|U501|R501|晋北煤业物流"));
        FollowActivity follow = next(main, FollowActivity.class);
        assertEquals("关注货主", follow.titleBar.titleTextView.getText().toString());
        assertEquals("晋北煤业物流", follow.nameTextView.getText().toString());
        click(follow.iv_follow);
        assertTrue(TestApp.await(follow::isFinishing));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        FollowListActivity list = next(follow, FollowListActivity.class);
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 1));
        assertEquals("U501", records("smc/driver/driverFollowCustomerlist").get(0).getAsJsonObject().get("roleuserid").getAsString());
    }

    @Test
    public void followChecksTheCodeAndRefusesASecondFollow() throws Exception {
        newDriver();
        MainActivity main = main();
        mineTab(main);
        main.onActivityResult(111, Activity.RESULT_OK, scanned("F||R501|无编号"));
        FollowActivity broken = next(main, FollowActivity.class);
        click(broken.iv_follow);
        assertEquals("二维码有误", ShadowToast.getTextOfLatestToast());
        assertFalse(broken.isFinishing());

        api("POST", "smc/driver/driverFollowCustomer", "roleuserid", "U502", "roleinfoid", "R502");
        main.onActivityResult(111, Activity.RESULT_OK, scanned("F|U502|R502|冀东钢铁贸易"));
        FollowActivity again = next(main, FollowActivity.class);
        click(again.iv_follow);
        assertEquals("您已关注该货主", toastSoon("您已关注该货主"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void unfollowAShipperFromTheFollowedList() throws Exception {
        newDriver();
        api("POST", "smc/driver/driverFollowCustomer", "roleuserid", "U502", "roleinfoid", "R502");
        FollowListActivity list = openFromMine(main(), "已关注货主", FollowListActivity.class);
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 1));
        click(row(list.recyclerView.getRecyclerView(), 0).findViewById(R.id.iv_follow));
        assertEquals("确定要取消关注吗？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_messageTextView)).getText().toString());
        confirm();
        assertTrue(TestApp.await(() -> records("smc/driver/driverFollowCustomerlist").size() == 0));
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 0));
    }

    @Test
    public void callCustomerServiceIsDialledAndRecorded() throws Exception {
        newDriver();
        CustomerServiceActivity service = openFromMine(main(), "客户服务", CustomerServiceActivity.class);
        assertEquals("4000000001", service.customerServiceOneSettingItemView.titleTextView.getText().toString());
        assertEquals("(非工作时间)", service.customerServiceOneSettingItemView.getContent());
        assertEquals(View.GONE, service.stiv_kefu_three.getVisibility());
        assertEquals("4000000009", service.complaintServiceOneSettingItemView.titleTextView.getText().toString());
        assertEquals(View.GONE, service.complaintServiceTwoSettingItemView.getVisibility());
        assertEquals("08:00-20:00", service.customerServiceTimeTextView.getText().toString());

        click(service.complaintServiceOneSettingItemView);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000009", dial.getData().toString());
        assertTrue(TestApp.await(() -> records("smc/phonerecord/list").size() == 1));
        assertEquals("客服电话", records("smc/phonerecord/list").get(0).getAsJsonObject().get("toName").getAsString());
    }

    @Test
    public void customerServiceWithoutPassedInfoAsksTheBackend() throws Exception {
        newDriver();
        MainActivity main = main();
        shadowOf(main).clearNextStartedActivities();
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3).performClick();
        mineRow((MineFragment) main.fragments.get(3), "客户服务").performClick(); // before 我的 has loaded the driver's info
        CustomerServiceActivity service;
        synchronized (TestApp.backend) { // the stand-in answers the screen's query only after the tap
            service = next(main, CustomerServiceActivity.class);
            shadowOf(service).clearNextStartedActivities();
            service.customerServiceOneSettingItemView.performClick();
        }
        assertNull(shadowOf(service).getNextStartedActivity());
        assertFalse(service.isFinishing());
        assertNull(service.getIntent().getParcelableExtra("userInfo"));
        assertTrue(TestApp.await(() -> service.userInfo != null));
        assertEquals("4000000002", service.customerServiceTwoSettingItemView.titleTextView.getText().toString());
        assertEquals("09:00-18:00", service.complaintServiceTimeTextView.getText().toString());
    }
}
