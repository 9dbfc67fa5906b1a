package com.lanbefen.welrarel.shell;

import static com.lanbefen.welrarel.TestApp.click;
import static com.lanbefen.welrarel.shell.LoginTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.FollowActivity;
import com.lanbefen.welrarel.mvp.ui.activity.GoodsDetailActivity;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDetailActivity;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import app.api.AuthInterceptor;
import app.prefs.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** The app from its launcher, as the logged-in driver who agreed to the terms. */
    static MainActivity openMain() throws Exception {
        TestApp.login("13800000001");
        return OrdersTest.start();
    }

    static void selectTab(MainActivity main, int index) {
        click(((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(index));
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void mainShellSwitchesTabsAsksLocationOnceAndLeavesOnSecondBack() throws Exception {
        MainActivity main = openMain();
        assertEquals(4, main.mTabLayout.getTabCount());
        selectTab(main, 0);
        assertEquals("找货", main.titleBar.titleTextView.getText().toString());
        // the driver's state the shell stores on resume
        assertTrue(TestApp.await(() -> "晋B12345".equals(UserInfoStore.Holder.INSTANCE.preferences.getString("vehicleNumber", ""))));

        selectTab(main, 1);
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertEquals("常用路线", main.titleBar.titleTextView.getText().toString());
        Object asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        selectTab(main, 3);
        assertTrue(asked == shadowOf(main).getLastRequestedPermission());
        assertEquals(3, main.mViewPager.getCurrentItem());
        assertEquals(View.GONE, main.titleBar.getVisibility());
        assertFalse(main.initialized);

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void notificationExtrasOpenGoodsOrOrderDetail() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        extras.putString("billno", "H1001");
        extras.putInt("where", 2);
        TestApp.login("13800000001");
        // the shell as a tapped push notification starts it (the system's notification shade, no view of the app's)
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtras(extras)).setup().get();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("H1001", goods.getStringExtra("billno"));

        Intent order = new Intent().putExtra("type", "2").putExtra("dispatchNo", "D2001");
        main.onNewIntent(order);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("D2001", detail.getStringExtra("dispatchNo"));

        main.onNewIntent(new Intent().putExtra("type", "1"));
        assertNull(next(main));
    }

    /** What the scanner hands back: no view of the app starts the scan (request 111), so the test starts it. */
    static void scanned(MainActivity main, int type, String text) {
        main.startActivityForResult(new Intent("scan"), 111);
        Intent data = new Intent().putExtra("result_type", type).putExtra("result_data", text);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    @Test
    public void scannedCodesOpenFollowOrGoodsAndBadCodesSaySo() throws Exception {
        MainActivity main = openMain();
        shadowOf(main).clearNextStartedActivities();
        scanned(main, 1, "follow|C1001|R2001|晋城煤运");
        Intent follow = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowActivity.class.getName(), follow.getComponent().getClassName());
        assertEquals("C1001", follow.getStringExtra("follow_consignorid"));
        assertEquals("R2001", follow.getStringExtra("follow_roleid"));
        assertEquals("晋城煤运", follow.getStringExtra("follow_consignorname"));

        scanned(main, 1, Base64.encodeToString("H1001".getBytes(), Base64.NO_WRAP));
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("H1001", goods.getStringExtra("orderId"));

        scanned(main, 1, Base64.encodeToString("hello world".getBytes(), Base64.NO_WRAP));
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        scanned(main, 2, null);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    /** 我的 → 退出登录 → the dialog's confirm button: the login screen the app opens. */
    static LoginActivity logout(MainActivity main) {
        selectTab(main, 3);
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.fragment_mine_logoutButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup bar = (ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1);
        click(bar.getChildAt(bar.getChildCount() - 1));
        assertTrue(TestApp.await(main::isFinishing));
        return OrdersTest.next(main, LoginActivity.class);
    }

    @Test
    public void logoutFromMineEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = openMain();
        String token = UserInfoStore.Holder.INSTANCE.getToken();
        logout(main);
        assertEquals("", UserInfoStore.Holder.INSTANCE.getToken());
        // the old token is no longer accepted by the server
        okhttp3.Request request = new okhttp3.Request.Builder().url(TestApp.backend.getBaseUrl() + "smc/driver/driverinfo")
                .header("Authorization", token).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertEquals(401, response.code());
        }
    }

    @Test
    public void anExpiredSessionSendsTheDriverBackToLogin() throws Exception {
        String token = TestApp.login("13800000001");
        // built from the launcher's own intent, kept as a controller to leave the app and come back
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shadowOf(LoginTest.launch()).getNextStartedActivity()).setup();
        assertTrue(TestApp.await(() -> "晋B12345".equals(UserInfoStore.Holder.INSTANCE.preferences.getString("vehicleNumber", ""))));
        AuthInterceptor.loginExpired = false;
        // the server ends the session (a login elsewhere), then the shell refreshes on resume
        okhttp3.Request logout = new okhttp3.Request.Builder().url(TestApp.backend.getBaseUrl() + "account/logout").header("Authorization", token).build();
        new okhttp3.OkHttpClient().newCall(logout).execute().close();
        controller.pause().resume();
        assertTrue(TestApp.await(() -> ShadowToast.showedToast("登录状态已失效，请重新登录")));
        assertEquals("", UserInfoStore.Holder.INSTANCE.getToken());
        assertTrue(TestApp.await(controller.get()::isFinishing));
        boolean toLogin = false;
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            toLogin |= LoginActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(toLogin);
    }

    @Test
    public void switchingServerStoresTheChosenUrlsLogsOutAndExits() throws Exception {
        LoginActivity login = open();
        TestApp.login("13800000001");
        // the switch is hidden (GONE) in the code: no finger reaches it, the test taps it still
        click(login.switchUrlTextView);
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            // a finger's tap at the centre of the fourth row
            View row = list.getChildAt(3);
            float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            fail("the app should end its process");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        assertEquals("http://test.example/api/", store.preferences.getString("baseUrl", ""));
        assertEquals("http://test.example/api/", store.preferences.getString("baseWebUrl", ""));
        assertEquals("", store.getToken());
    }

    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
