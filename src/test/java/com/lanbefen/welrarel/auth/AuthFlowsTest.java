package com.lanbefen.welrarel.auth;

import static com.lanbefen.welrarel.auth.AuthTestSupport.api;
import static com.lanbefen.welrarel.auth.AuthTestSupport.clickText;
import static com.lanbefen.welrarel.auth.AuthTestSupport.fromMine;
import static com.lanbefen.welrarel.auth.AuthTestSupport.login;
import static com.lanbefen.welrarel.auth.AuthTestSupport.row;
import static com.lanbefen.welrarel.auth.DriverAuthTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.AuthModeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.AllAuthInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.FindGoodsFragment;
import com.lanbefen.welrarel.orders.OrdersTest;
import com.lanbefen.welrarel.widget.AuthStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.driver.module.state.ApprovedState;
import app.driver.module.state.PendingState;
import app.driver.module.state.StateHolder;
import app.prefs.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowsTest {

    /** The app from its start for the logged-in driver: the goods tab's status bar, the user loaded. */
    static AuthStatusView statusBar() {
        MainActivity main = OrdersTest.start();
        FindGoodsFragment goods = (FindGoodsFragment) main.fragments.get(0);
        assertTrue(TestApp.await(() -> goods.goodsFragment != null && goods.goodsFragment.mAuthStatusView != null
                && goods.goodsFragment.mAuthStatusView.userInfo != null));
        return goods.goodsFragment.mAuthStatusView;
    }

    @Test
    public void statusBarTellsWhatIsMissingAndGatesGrabbing() throws Exception {
        login("13900000301");
        AuthStatusView bar = statusBar();
        assertEquals(View.VISIBLE, bar.authStatusLayout.getVisibility());
        assertEquals("资料不完整，您还无法接单......", bar.contentTextView.getText().toString());
        assertTrue(StateHolder.Holder.INSTANCE.state instanceof PendingState);
        assertFalse(StateHolder.Holder.INSTANCE.state.check(bar.getContext()));

        bar.checkTextView.performClick();
        Intent next = shadowOf((Activity) bar.getContext()).getNextStartedActivity();
        assertEquals(AllAuthInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShow", false));

        login("13800000001");
        AuthStatusView approved = statusBar();
        assertEquals("未绑定银行卡，将无法收款", approved.contentTextView.getText().toString());
        assertTrue(StateHolder.Holder.INSTANCE.state instanceof ApprovedState);
    }

    @Test
    public void statusBarTappedBeforeTheUserIsLoadedDoesNothing() throws Exception {
        login("13900000301");
        UserInfoStore.Holder.INSTANCE.editor.putBoolean("isAgree", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestApp.await(() -> shadowOf(splash).peekNextStartedActivity() != null));
        MainActivity main;
        AuthStatusView bar;
        synchronized (TestApp.backend) { // the backend answers no request until the tap is made
            main = OrdersTest.next(splash, MainActivity.class);
            bar = ((FindGoodsFragment) main.fragments.get(0)).goodsFragment.mAuthStatusView;
            assertEquals(View.VISIBLE, bar.checkTextView.getVisibility());
            bar.checkTextView.performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        assertTrue(TestApp.await(() -> bar.userInfo != null));
        bar.checkTextView.performClick();
        assertEquals(AllAuthInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allAuthInfoOpensTheAppOnlyWhenEverythingIsIn() throws Exception {
        login("13900000302");
        AuthStatusView bar = statusBar();
        TestApp.click(bar.checkTextView);
        AllAuthInfoActivity incomplete = OrdersTest.next((Activity) bar.getContext(), AllAuthInfoActivity.class);
        assertEquals(View.VISIBLE, incomplete.driverContentLinearLayout.getVisibility());
        incomplete.vehicleCommitButton.performClick();
        toast("身份证正面照片尚未上传完成");
        assertFalse(incomplete.isFinishing());

        // every paper on file but the plate refused, the card bound: the bar's 查看 opens the papers without the card
        login("13900000304");
        api("smc/driver/driverUpdate", "{\"drivername\":\"李四\",\"driveridcard\":\"370102199001014321\",\"idcardtphoto\":\"seed1\","
                + "\"idcardfphoto\":\"seed2\",\"driverlicense\":\"seed3\",\"qualification\":\"seed4\"}");
        api("smc/drivercar/CarAddOrUpdate", "{\"vehiclenum\":\"晋B1234\",\"drivingimage\":\"seed5\",\"drivingimagecopy\":\"seed6\","
                + "\"anchorcompayimage\":\"seed7\",\"carimage\":\"seed9\",\"signimage\":\"seed10\"}");
        api("mypay/register", "{\"authCode\":\"888888\",\"bankCardParam\":{\"bankCardNo\":\"6222020200012345670\",\"bankCertName\":\"李四\"}}");
        bar = statusBar();
        assertEquals("资料不完整，您还无法接单......", bar.contentTextView.getText().toString());
        TestApp.click(bar.checkTextView);
        AllAuthInfoActivity complete = OrdersTest.next((Activity) bar.getContext(), AllAuthInfoActivity.class);
        assertTrue(TestApp.await(() -> complete.driverLicenseUploaded && complete.signatureUploaded));
        assertEquals(View.GONE, complete.bankCardLinearLayout.getVisibility());
        complete.vehicleCommitButton.performClick();
        toast("行驶证（挂）主页照片尚未上传完成");
        complete.attachedTabSwitchView.getChildAt(1).performClick();
        assertEquals(View.GONE, complete.towedLinearLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        complete.vehicleCommitButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void choosingFleetCaptainStoresTheRoleAndOpensDriverAuth() throws Exception {
        login("13900000303");
        // no view opens AuthModeActivity
        AuthModeActivity mode = Robolectric.buildActivity(AuthModeActivity.class).setup().get();
        assertTrue(TestApp.await(() -> "客服电话：4000000001".equals(mode.customerServiceOneTextView.getText().toString())));
        mode.findViewById(R.id.activity_auth_mode_carCaptainButton).performClick();
        assertEquals("1", UserInfoStore.Holder.INSTANCE.getCarrierStatus());
        Intent next = shadowOf(mode).getNextStartedActivity();
        assertEquals(DriverAuthActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(mode.isFinishing());
        DriverAuthActivity auth = Robolectric.buildActivity(DriverAuthActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, auth.carrierLinearLayout.getVisibility());
    }

    @Test
    public void vehiclesAreListedSearchedAndDeleted() throws Exception {
        login("13800000001");
        api("smc/drivercar/CarAddOrUpdate", "{\"vehiclenum\":\"晋B54321\"}");
        VehicleListActivity list = fromMine(R.id.layout_driver_info_vehicleVerifyLinearLayout, VehicleListActivity.class);
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 2));

        list.mSearchEditText.setText("54321");
        list.findViewById(R.id.layout_search_textView).performClick();
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 1));

        row(list, 0).findViewById(R.id.item_vehicle_list_deleteTextView).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(TestApp.await(() -> api("smc/drivercar/carlist", null).getAsJsonArray("records").size() == 1));
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 0 || list.adapter.getCount() == 1 && list.isRefresh == false));
    }
}
