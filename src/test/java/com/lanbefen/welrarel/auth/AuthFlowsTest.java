package com.lanbefen.welrarel.auth;

import static com.lanbefen.welrarel.auth.AuthTestSupport.api;
import static com.lanbefen.welrarel.auth.AuthTestSupport.login;
import static com.lanbefen.welrarel.auth.DriverAuthTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.AuthModeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.AllAuthInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.FindGoodsFragment;
import com.lanbefen.welrarel.widget.AuthStatusView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import app.driver.module.state.ApprovedState;
import app.driver.module.state.PendingState;
import app.driver.module.state.StateHolder;
import app.prefs.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class AuthFlowsTest {

    static AuthStatusView statusBar(String phone) throws Exception {
        login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FindGoodsFragment goods = (FindGoodsFragment) main.fragments.get(0);
        assertTrue(TestApp.await(() -> goods.goodsFragment != null && goods.goodsFragment.mAuthStatusView != null
                && goods.goodsFragment.mAuthStatusView.userInfo != null));
        return goods.goodsFragment.mAuthStatusView;
    }

    static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void statusBarTellsWhatIsMissingAndGatesGrabbing() throws Exception {
        AuthStatusView bar = statusBar("13900000301");
        assertEquals(View.VISIBLE, bar.authStatusLayout.getVisibility());
        assertEquals("资料不完整，您还无法接单......", bar.contentTextView.getText().toString());
        assertTrue(StateHolder.Holder.INSTANCE.state instanceof PendingState);
        assertFalse(StateHolder.Holder.INSTANCE.state.check(bar.getContext()));

        bar.checkTextView.performClick();
        Intent next = shadowOf((android.app.Activity) bar.getContext()).getNextStartedActivity();
        assertEquals(AllAuthInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isShow", false));

        AuthStatusView approved = statusBar("13800000001");
        assertEquals("未绑定银行卡，将无法收款", approved.contentTextView.getText().toString());
        assertTrue(StateHolder.Holder.INSTANCE.state instanceof ApprovedState);
    }

    @Test
    public void allAuthInfoOpensTheAppOnlyWhenEverythingIsIn() throws Exception {
        login("13900000302");
        Bundle extras = new Bundle();
        extras.putBoolean("isShow", true);
        extras.putString("id", "");
        AllAuthInfoActivity incomplete = Robolectric.buildActivity(AllAuthInfoActivity.class, new Intent().putExtras(extras)).setup().get();
        assertEquals(View.VISIBLE, incomplete.driverContentLinearLayout.getVisibility());
        incomplete.vehicleCommitButton.performClick();
        toast("身份证正面照片尚未上传完成");
        assertFalse(incomplete.isFinishing());

        login("13800000001");
        extras.putBoolean("isShow", false);
        extras.putString("id", api("smc/drivercar/carlist", null).getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString());
        AllAuthInfoActivity complete = Robolectric.buildActivity(AllAuthInfoActivity.class, new Intent().putExtras(extras)).setup().get();
        assertTrue(TestApp.await(() -> complete.driverLicenseUploaded && complete.signatureUploaded));
        assertEquals(View.GONE, complete.backCardLinearLayout.getVisibility());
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
        VehicleListActivity list = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 2));

        list.mSearchEditText.setText("54321");
        list.findViewById(R.id.layout_search_textView).performClick();
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 1));

        RecyclerView rows = list.recyclerView.getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_vehicle_list_deleteTextView).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(TestApp.await(() -> api("smc/drivercar/carlist", null).getAsJsonArray("records").size() == 1));
        assertTrue(TestApp.await(() -> list.adapter.getCount() == 0 || list.adapter.getCount() == 1 && list.isRefresh == false));
    }
}
