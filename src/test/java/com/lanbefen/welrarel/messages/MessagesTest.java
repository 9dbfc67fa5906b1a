package com.lanbefen.welrarel.messages;

import static com.lanbefen.welrarel.TestApp.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.fgs.common.WebViewActivity;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MessageActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MessageDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MessageListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SystemNoticeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.TuiSongXiaoXiActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.MessageFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.mine.MineTest;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MessageListAdapter;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    static int phoneSeq = 0;

    static String newDriver() throws Exception {
        String phone = "13716160" + String.format("%03d", ++phoneSeq);
        TestApp.login(phone);
        return phone;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** 我的 → 消息通知, as a user reaches it from the app's main screen. */
    static MessageFragment openMessageCenter() {
        MineFragment mine = MineTest.mine();
        MineTest.clickRow(mine, "消息通知");
        MessageActivity center = follow(mine.getActivity(), MessageActivity.class);
        idle();
        return (MessageFragment) center.getSupportFragmentManager().findFragmentById(R.id.fgs_common_content);
    }

    static MessageListActivity openList(MessageFragment center, View entry) {
        click(entry);
        MessageListActivity list = follow(center.getActivity(), MessageListActivity.class);
        assertTrue(TestApp.await(() -> list.adapter.getCount() > 0));
        return list;
    }

    static MessageListAdapter.MessageViewHolder row(MessageListActivity list, int position) {
        list.recyclerView.getRecyclerView().measure(0, 0);
        list.recyclerView.getRecyclerView().layout(0, 0, 480, 3000);
        idle();
        return (MessageListAdapter.MessageViewHolder) list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    static JsonArray backendMessages(String type) throws Exception {
        Request request = new Request.Builder().url(TestApp.backend.getBaseUrl() + "smc/sms/list?page=1&limit=50&type=" + type)
                .header("Authorization", app.prefs.UserInfoStore.Holder.INSTANCE.getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("records");
        }
    }

    @Test
    public void messageCenterShowsUnreadCountsByType() throws Exception {
        newDriver();
        MessageFragment center = openMessageCenter();
        int activities = backendMessages("2").size();
        assertTrue(TestApp.await(() -> center.mSystemMessageSettingItemView.badgeTextView.getVisibility() == View.VISIBLE));
        assertEquals("1", center.mSystemMessageSettingItemView.badgeTextView.getText().toString());
        assertEquals(String.valueOf(activities), center.mActiveMessageSettingItemView.badgeTextView.getText().toString());
        assertEquals(View.GONE, center.mOrderMessageSettingItemView.badgeTextView.getVisibility());
    }

    @Test
    public void unreadMessageIsMarkedReadThenOpens() throws Exception {
        newDriver();
        MessageFragment center = openMessageCenter();
        MessageListActivity list = openList(center, center.mSystemMessageSettingItemView);
        MessageInfo info = list.adapter.getItem(0);
        assertEquals(0, info.remindFlag);
        click(row(list, 0).itemView.findViewById(R.id.item_message_list_itemLinearLayout));
        assertTrue(TestApp.await(() -> shadowOf(list).peekNextStartedActivity() != null));
        MessageDetailActivity detail = follow(list, MessageDetailActivity.class);
        assertEquals("注册成功", detail.mTitleTextView.getText().toString());
        assertEquals(info.content, detail.mContentTextView.getText().toString());
        assertEquals(1, info.remindFlag);
        assertEquals("1", backendMessages("1").get(0).getAsJsonObject().get("remindFlag").getAsString());

        // A read message opens at once, with no request.
        click(row(list, 0).itemView.findViewById(R.id.item_message_list_itemLinearLayout));
        assertNotNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void editModeDeletesCheckedMessagesOnSave() throws Exception {
        // three grabs leave the driver three order messages
        String token = TestApp.login("13800000001");
        for (int i = 0; i < 3; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(TestApp.backend.getBaseUrl() + "smc/ordersource/robOrder?billno=HY2004&tradweight=1")
                    .header("Authorization", token).post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute().close();
        }
        MessageFragment center = openMessageCenter();
        MessageListActivity list = openList(center, center.mOrderMessageSettingItemView);
        assertEquals(3, list.adapter.getCount());
        String kept = list.adapter.getItem(0).id;
        click(list.mEditTextView);
        assertEquals(View.VISIBLE, list.mEditLinearLayout.getVisibility());
        MessageListAdapter.MessageViewHolder holder = row(list, 0);
        assertEquals(View.VISIBLE, holder.checkBoxFrameLayout.getVisibility());
        click(holder.checkBoxFrameLayout);
        click(list.mDeleteTextView);
        assertEquals(2, list.adapter.getCount());
        // a cancelled delete is not sent by a later save
        click(list.mCancelTextView);
        click(list.mEditTextView);
        click(row(list, 0).checkBoxFrameLayout);
        // deletes add up until save
        click(row(list, 1).checkBoxFrameLayout);
        click(list.mDeleteTextView);
        click(row(list, 1).checkBoxFrameLayout);
        click(list.mDeleteTextView);
        assertEquals(1, list.adapter.getCount());
        assertEquals(3, backendMessages("3").size());
        click(list.mSaveTextView);
        assertTrue(TestApp.await(() -> list.mEditLinearLayout.getVisibility() == View.GONE));
        JsonArray left = backendMessages("3");
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getAsJsonObject().get("id").getAsString());
        assertFalse(list.adapter.editMode);
    }

    @Test
    public void pushedNotificationsPlaySoundAndOpenTheirScreens() throws Exception {
        newDriver();
        Application app = RuntimeEnvironment.getApplication();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        NotificationMessage arrived = new NotificationMessage();
        arrived.notificationContent = "您有新的运单";
        arrived.notificationExtras = "{\"type\":\"2\",\"dispatchno\":\"D100\",\"andoridsound\":\"defaultone\"}";
        JPushInterface.deliverNotification(app, arrived);
        idle();
        assertEquals(1, players.size());

        JPushInterface.deliverNotificationOpened(app, arrived);
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TuiSongXiaoXiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("D100", intent.getStringExtra("dispatchNo"));
        TuiSongXiaoXiActivity screen = Robolectric.buildActivity(TuiSongXiaoXiActivity.class, intent).setup().get();
        assertEquals("消息", screen.titleBar.titleTextView.getText().toString());
        assertEquals("您有新的运单", screen.mAppVersionTextView.getText().toString());
    }

    @Test
    public void systemNoticeRowOpensTheNoticePageOfTheStoredServer() throws Exception {
        newDriver();
        // no view of the app opens this screen
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        assertTrue(TestApp.await(() -> notices.adapter.getCount() > 0));
        NoticeInfo notice = (NoticeInfo) notices.adapter.getItem(0);
        notices.recyclerView.getRecyclerView().measure(0, 0);
        notices.recyclerView.getRecyclerView().layout(0, 0, 480, 3000);
        idle();
        View first = notices.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals(notice.subject, ((TextView) first.findViewById(R.id.item_notice_list_contextTextView)).getText().toString());
        click(first);
        Intent intent = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("公告详情", intent.getStringExtra("title"));
        assertEquals(TestApp.backend.getBaseUrl() + "smc/platformnotice/notice?id=" + notice.id, intent.getStringExtra("url"));
    }

    @Test
    public void editModeChecksItsInputAndCancelRestoresTheList() throws Exception {
        newDriver();
        MessageFragment center = openMessageCenter();
        click(center.mOrderMessageSettingItemView);
        MessageListActivity orders = follow(center.getActivity(), MessageListActivity.class);
        assertTrue(TestApp.await(() -> orders.recyclerView.getEmptyView() != null));
        click(orders.mEditTextView);
        assertEquals("没有可操作的消息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, orders.mEditLinearLayout.getVisibility());

        MessageListActivity list = openList(center, center.mSystemMessageSettingItemView);
        click(list.mEditTextView);
        click(list.mDeleteTextView);
        assertEquals("请先选中要删除的消息", ShadowToast.getTextOfLatestToast());
        click(row(list, 0).checkBoxFrameLayout);
        click(list.mDeleteTextView);
        assertEquals(0, list.adapter.getCount());
        click(list.mCancelTextView);
        assertEquals(1, list.adapter.getCount());
        assertEquals(View.VISIBLE, list.mEditTextView.getVisibility());
        assertEquals(1, backendMessages("1").size());
    }

    @Test
    public void swipeDeleteRemovesOneMessageAtOnce() throws Exception {
        newDriver();
        MessageFragment center = openMessageCenter();
        MessageListActivity list = openList(center, center.mActiveMessageSettingItemView);
        click(row(list, 0).deleteFrameLayout);
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 0));
        assertEquals(0, backendMessages("2").size());
    }

    @Test
    public void swipeDeletedMessageStaysGoneAfterEditIsCancelled() throws Exception {
        String token = TestApp.login("13800000001");
        for (int i = 0; i < 2; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(TestApp.backend.getBaseUrl() + "smc/ordersource/robOrder?billno=HY2004&tradweight=1")
                    .header("Authorization", token).post(okhttp3.RequestBody.create(null, new byte[0])).build()).execute().close();
        }
        MessageFragment center = openMessageCenter();
        MessageListActivity list = openList(center, center.mOrderMessageSettingItemView);
        int count = list.adapter.getCount();
        click(row(list, 0).deleteFrameLayout);
        assertTrue(TestApp.await(() -> list.adapter.getCount() == count - 1));
        click(list.mEditTextView);
        click(list.mCancelTextView);
        assertEquals(count - 1, list.adapter.getCount());
        // the driver is left without order messages, as the other tests find it
        while (list.adapter.getCount() > 0) {
            int left = list.adapter.getCount();
            click(row(list, 0).deleteFrameLayout);
            assertTrue(TestApp.await(() -> list.adapter.getCount() == left - 1));
        }
    }

    @Test
    public void messageGoneFromTheServerShowsTheServerMessage() throws Exception {
        newDriver();
        MessageFragment center = openMessageCenter();
        MessageListActivity list = openList(center, center.mSystemMessageSettingItemView);
        Request request = new Request.Builder().url(TestApp.backend.getBaseUrl() + "smc/sms/deletesSms?ids=" + list.adapter.getItem(0).id)
                .header("Authorization", app.prefs.UserInfoStore.Holder.INSTANCE.getToken())
                .post(okhttp3.RequestBody.create(null, new byte[0])).build();
        new OkHttpClient().newCall(request).execute().close();
        click(row(list, 0).itemView.findViewById(R.id.item_message_list_itemLinearLayout));
        assertTrue(TestApp.await(() -> "消息不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void otherPushesOpenTheMainScreenAndAFailedTagCheckSetsTheTagAgain() throws Exception {
        String phone = newDriver();
        Application app = RuntimeEnvironment.getApplication();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        NotificationMessage goods = new NotificationMessage();
        goods.notificationContent = "有新货源";
        goods.notificationExtras = "{\"type\":\"1\",\"billno\":\"B7\"}";
        JPushInterface.deliverNotification(app, goods);
        CustomMessage custom = new CustomMessage();
        custom.message = "hello";
        JPushInterface.deliverMessage(app, custom);
        idle();
        assertTrue(players.isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        JPushInterface.deliverNotificationOpened(app, goods);
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("B7", intent.getStringExtra("billno"));
        assertEquals(2, intent.getIntExtra("where", 0));

        OrdersTest.start();
        JPushInterface.tags.clear();
        JPushInterface.checkTagBindState(app, 0, "");
        idle();
        assertTrue(JPushInterface.tags.contains(phone));
    }
}
