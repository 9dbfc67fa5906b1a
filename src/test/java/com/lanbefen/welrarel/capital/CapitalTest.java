package com.lanbefen.welrarel.capital;

import static com.lanbefen.welrarel.TestApp.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.model.enty.capital.CapitalDetailInfo;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawInfo;
import com.lanbefen.welrarel.mvp.ui.activity.CapitalAccountActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawConfirmActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawRecordsActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.yczbj.ycrefreshviewlib.adapter.RecyclerArrayAdapter;
import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CapitalTest {
    static final String DRIVER = "13800000001";
    static int fresh = 0;
    static String token;

    /** Calls the backend stand-in as the logged-in driver (set-up and checks only). */
    static JsonObject api(String path, String json, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        RequestBody body = json == null ? RequestBody.create(null, new byte[0]) : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(url.build()).header("Authorization", token).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The seeded driver with a bound card and one finished order: its freight waits to be withdrawn. */
    String driverWithIncome() throws Exception {
        token = TestApp.login(DRIVER);
        api("mypay/register", "{\"authCode\":\"888888\",\"bankCardParam\":{\"bankCardNo\":\"6222020200000000001\",\"bankCertName\":\"张师傅\"}}");
        String no = api("smc/ordersource/robOrder", null, "billno", "HY2001", "tradweight", "1").getAsJsonObject("data").get("dispatchno").getAsString();
        api("smc/ordersource/websiteorderreceive", null, "dispatchno", no);
        api("smc/ordersource/websiteordersend", null, "dispatchno", no);
        api("smc/ordersource/websitedriverfc", null, "dispatchno", no);
        return no;
    }

    /** A driver just registered by SMS login: no card, no money. */
    void newDriver() throws Exception {
        token = TestApp.login("1390000" + String.format("%04d", ++fresh));
    }

    /** The app from its launcher, as the logged-in driver: its 我的 tab. */
    static MineFragment mineTab() {
        MainActivity main = OrdersTest.start();
        click(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(3));
        return (MineFragment) main.fragments.get(3);
    }

    /** Taps the 我的 tab's view and opens the screen the app starts. */
    static <T extends Activity> T open(MineFragment mine, int viewId, Class<T> type) {
        shadowOf(mine.getActivity()).clearNextStartedActivities();
        click(mine.getView().findViewById(viewId));
        return OrdersTest.next(mine.getActivity(), type);
    }

    static View row(YCRefreshView list, int position) {
        RecyclerView recycler = list.getRecyclerView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1000, 20000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static int indexOf(RecyclerArrayAdapter adapter, String dispatchno) {
        List<?> all = adapter.getAllData();
        for (int i = 0; i < all.size(); i++) {
            Object o = all.get(i);
            String no = o instanceof WithdrawInfo ? ((WithdrawInfo) o).dispatchno : ((CapitalDetailInfo) o).dispatchno;
            if (dispatchno.equals(no)) return i;
        }
        return -1;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String emptyText(YCRefreshView list) {
        return list.getEmptyView() == null ? null : text(list.getEmptyView(), R.id.layout_empty_view_textView);
    }

    @Test
    public void mineTabShowsTheCapitalSummary() throws Exception {
        driverWithIncome();
        JsonObject capital = api("smc/driver/driverinfo", null).getAsJsonObject("data").getAsJsonObject("driverCapital");
        MineFragment mine = mineTab();
        MainActivity main = (MainActivity) mine.getActivity();
        assertTrue(TestApp.await(() -> capital.get("available").getAsString().equals(mine.mReceivedTextView.getText().toString())));
        assertEquals(capital.get("freightprice").getAsString(), mine.mUnPayedTextView.getText().toString());
        assertEquals(capital.get("recelveprice").getAsString(), mine.mUnSettledTextView.getText().toString());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(mine.getView().findViewById(R.id.layout_capital_detailTextView));
        assertEquals(CapitalAccountActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(mine.getView().findViewById(R.id.layout_capital_withdrawTextView));
        assertEquals(WithdrawListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(mine.getView().findViewById(R.id.layout_capital_withdrawRecordTextView));
        assertEquals(WithdrawRecordsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountDetailsListTheIncomeOfEachPeriodAndOpenIt() throws Exception {
        String no = driverWithIncome();
        CapitalAccountActivity account = open(mineTab(), R.id.layout_capital_detailTextView, CapitalAccountActivity.class);
        assertEquals("账户明细", account.titleBar.titleTextView.getText().toString());
        assertTrue(TestApp.await(() -> indexOf(account.adapter, no) >= 0));
        View income = row(account.mRecyclerView, indexOf(account.adapter, no));
        assertEquals("运费收入", text(income, R.id.item_capital_detail_list_typeTextView));
        assertTrue(text(income, R.id.item_capital_detail_list_accountTextView).startsWith("+"));

        account.mTabLayout.getTabAt(2).view.performClick();
        // the periods' date pattern is a hidden (empty) string: only the times are sent
        assertEquals(" 00:00:00", account.startDate);
        assertEquals(" 23:59:59", account.endDate);
        assertTrue(account.needRefresh);
        assertTrue(TestApp.await(() -> !account.needRefresh && indexOf(account.adapter, no) >= 0));

        row(account.mRecyclerView, indexOf(account.adapter, no)).performClick();
        Intent detail = shadowOf(account).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9, detail.getIntExtra("type", 0));
    }

    @Test
    public void withdrawAppliesThenConfirmsWithTheSmsCode() throws Exception {
        String no = driverWithIncome();
        double before = api("smc/driver/driverinfo", null).getAsJsonObject("data").getAsJsonObject("driverCapital").get("available").getAsDouble();
        WithdrawListActivity list = open(mineTab(), R.id.layout_capital_withdrawTextView, WithdrawListActivity.class);
        assertTrue(TestApp.await(() -> indexOf(list.adapter, no) >= 0));
        WithdrawInfo info = (WithdrawInfo) list.adapter.getAllData().get(indexOf(list.adapter, no));
        row(list.recyclerView, indexOf(list.adapter, no)).findViewById(R.id.item_withdraw_list_withdrawTextView).performClick();
        assertEquals("确定要提现吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_messageTextView)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_positiveTextView).performClick();
        assertTrue(TestApp.await(() -> shadowOf(list).peekNextStartedActivity() != null));
        WithdrawConfirmActivity confirm = OrdersTest.next(list, WithdrawConfirmActivity.class);
        assertEquals(list.merchantId, confirm.merchantId);

        confirm.codeEditText.setText(TestApp.backend.lastCode(DRIVER));
        click(confirm.findViewById(R.id.activity_withdraw_confirm_confirmButton));
        assertTrue(TestApp.await(confirm::isFinishing));
        double after = api("smc/driver/driverinfo", null).getAsJsonObject("data").getAsJsonObject("driverCapital").get("available").getAsDouble();
        assertEquals(before - Double.parseDouble(info.amount), after, 0.001);
        assertTrue(TestApp.await(() -> ((WithdrawInfo) list.adapter.getAllData().get(indexOf(list.adapter, no))).withdrawstatus == 2));
    }

    @Test
    public void withdrawRecordsListTheMoneyTakenOut() throws Exception {
        String no = driverWithIncome();
        JsonObject row = api("smc/driver/mypaywithdrawList", null).getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        String merchantId = api("smc/driver/getMerchant", null).getAsJsonObject("data").get("merchantId").getAsString();
        String apply = api("mypay/withdrawApply", null, "merchantId", merchantId, "orderNo", no,
                "totalAmount", "" + Math.round(row.get("amount").getAsDouble() * 100)).getAsJsonObject("data").get("OrderNo").getAsString();
        api("mypay/withdrawApplyConfirm", null, "merchantId", merchantId, "orderNo", apply, "smsCode", TestApp.backend.lastCode(DRIVER));

        WithdrawListActivity list = open(mineTab(), R.id.layout_capital_withdrawTextView, WithdrawListActivity.class);
        click(list.titleBar.rightTextView);
        WithdrawRecordsActivity records = OrdersTest.next(list, WithdrawRecordsActivity.class);
        assertTrue(TestApp.await(() -> indexOf(records.adapter, no) >= 0));
        View record = row(records.recyclerView, indexOf(records.adapter, no));
        assertEquals("提现", text(record, R.id.item_capital_detail_list_typeTextView));
        assertEquals(row.get("amount").getAsString(), text(record, R.id.item_capital_detail_list_accountTextView));
        record.performClick();
        assertEquals(10, shadowOf(records).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void aDriverWithoutCardOrMoneySeesTheEmptyLists() throws Exception {
        newDriver();
        MineFragment mine = mineTab();
        CapitalAccountActivity account = open(mine, R.id.layout_capital_detailTextView, CapitalAccountActivity.class);
        assertTrue(TestApp.await(() -> "暂无账户明细".equals(emptyText(account.mRecyclerView))));
        WithdrawListActivity list = open(mine, R.id.layout_capital_withdrawTextView, WithdrawListActivity.class);
        assertTrue(TestApp.await(() -> "暂无可提现运单".equals(emptyText(list.recyclerView))));
        assertEquals(null, list.merchantId);
        WithdrawRecordsActivity records = open(mine, R.id.layout_capital_withdrawRecordTextView, WithdrawRecordsActivity.class);
        assertTrue(TestApp.await(() -> "暂无提现记录".equals(emptyText(records.recyclerView))));
    }

    @Test
    public void theSmsCodeIsCheckedBeforeAndByTheServer() throws Exception {
        String no = driverWithIncome();
        WithdrawListActivity list = open(mineTab(), R.id.layout_capital_withdrawTextView, WithdrawListActivity.class);
        assertTrue(TestApp.await(() -> indexOf(list.adapter, no) >= 0));
        row(list.recyclerView, indexOf(list.adapter, no)).findViewById(R.id.item_withdraw_list_withdrawTextView).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_positiveTextView).performClick();
        assertTrue(TestApp.await(() -> shadowOf(list).peekNextStartedActivity() != null));
        WithdrawConfirmActivity confirm = OrdersTest.next(list, WithdrawConfirmActivity.class);
        View button = confirm.findViewById(R.id.activity_withdraw_confirm_confirmButton);

        click(button);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        confirm.codeEditText.setText("123");
        click(button);
        assertEquals("验证码不能少于6位", ShadowToast.getTextOfLatestToast());
        String code = TestApp.backend.lastCode(DRIVER);
        confirm.codeEditText.setText(code.equals("000000") ? "111111" : "000000");
        click(button);
        assertTrue(TestApp.await(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(confirm.isFinishing());
    }
}
