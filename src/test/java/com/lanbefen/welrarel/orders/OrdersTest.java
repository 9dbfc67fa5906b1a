package com.lanbefen.welrarel.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.OrderCancelActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    static final String DRIVER = "13800000001";
    String token;

    @Before
    public void login() throws Exception {
        token = TestApp.login(DRIVER);
    }

    /** Calls the backend stand-in as the driver (test set-up only, e.g. grabbing an order). */
    JsonObject api(String path, String... kv) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(TestApp.backend.getBaseUrl() + path).newBuilder();
        for (int i = 0; i < kv.length; i += 2) url.addQueryParameter(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(url.build()).header("Authorization", token).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    OrderInfo grab(String billno) throws Exception {
        String no = api("smc/ordersource/robOrder", "billno", billno, "tradweight", "10").get("data").getAsString();
        return new Gson().fromJson(api("smc/ordersource/websiteordermodel", "dispatchno", no).get("data"), OrderInfo.class);
    }

    OrderDetailActivity openDetail(OrderInfo order, int type) {
        Intent intent = new Intent(TestApp.getApplication(), OrderDetailActivity.class).putExtra("type", type).putExtra("orderInfo", order);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void viewOrderDetail() throws Exception {
        OrderInfo order = grab("HY2003");
        final OrderDetailActivity detail = openDetail(order, 2);
        assertTrue(TestApp.await(() -> detail.operateAdapter.getCount() == 2));
        assertEquals("运单号：" + order.billno, detail.mOrderNumberTextView.getText().toString());
        RecyclerView ops = detail.mOperateRecyclerView;
        ops.measure(0, 0);
        ops.layout(0, 0, 1000, 200);
        ops.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(OrderCancelActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
