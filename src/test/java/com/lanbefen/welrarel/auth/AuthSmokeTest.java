package com.lanbefen.welrarel.auth;

import static org.junit.Assert.assertTrue;

import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class AuthSmokeTest {
    @Test
    public void smoke() throws Exception {
        TestApp.login("13900000011");
        UserInfoStore.Holder.INSTANCE.setCarrierStatus("0");
        DriverAuthActivity a = Robolectric.buildActivity(DriverAuthActivity.class).setup().get();
        TestApp.await(() -> false);
        System.out.println("driverAuthInfo=" + a.driverAuthInfo.drivertel + " dicts=" + a.driverInfoPresenter.dictionaries);
        VehicleAuthActivity v = Robolectric.buildActivity(VehicleAuthActivity.class).setup().get();
        VehicleListActivity l = Robolectric.buildActivity(VehicleListActivity.class).setup().get();
        TestApp.await(() -> false);
        System.out.println("list=" + l.adapter.getCount());
    }
}
