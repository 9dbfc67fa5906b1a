package com.lanbefen.welrarel.auth;

import static com.lanbefen.welrarel.auth.AuthTestSupport.api;
import static com.lanbefen.welrarel.auth.AuthTestSupport.clickText;
import static com.lanbefen.welrarel.auth.AuthTestSupport.fromMine;
import static com.lanbefen.welrarel.auth.AuthTestSupport.login;
import static com.lanbefen.welrarel.auth.AuthTestSupport.pick;
import static com.lanbefen.welrarel.auth.AuthTestSupport.picture;
import static com.lanbefen.welrarel.auth.AuthTestSupport.row;
import static com.lanbefen.welrarel.auth.DriverAuthTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;
import com.lanbefen.welrarel.orders.OrdersTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VehicleAuthTest {

    static final String FRONT = "plateNo=鲁A12345\nowner=济南顺达物流有限公司\nvehicleType=重型半挂牵引车\nvin=LZZ1234567890\nengineNo=E12345\nmodel=解放牌\nuseCharacter=货运\nregisterDate=20200101\nissueDate=20200102";

    /** 我的's vehicle tile, for a driver with no vehicle yet. */
    static VehicleAuthActivity open() {
        return loaded(fromMine(R.id.layout_driver_info_vehicleVerifyLinearLayout, VehicleAuthActivity.class));
    }

    static VehicleAuthActivity loaded(VehicleAuthActivity activity) {
        TestApp.await(() -> activity.driverAuthInfo.carrierstatus != null && activity.vehicleInfoPresenter.dictionaries != null);
        return activity;
    }

    @Test
    public void licenceAndRoadTransportPermitAreReadAndSaved() throws Exception {
        login("13900000201");
        VehicleAuthActivity activity = open();
        pick(activity, activity.frontAuthView, picture("licence", 0xFFE0E0, FRONT, true));
        assertTrue(TestApp.await(() -> activity.vehicleFrontUploaded));
        JsonObject car = api("smc/drivercar/carlist", null).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("鲁A12345", car.get("vehiclenum").getAsString());
        assertEquals("Q11", car.get("vehicletype").getAsString());
        assertEquals("1", car.get("ismanaged").getAsString());

        File permit = picture("permit", 0x30A030, "license_number=鲁交运管字370102001234号\nvehicle_number=鲁A12345\nbusiness_certificate=370102300001\nissue_date=2021年03月04日", false);
        System.setProperty("road.ocr.url", TestApp.backend.getBaseUrl().replace("/api/", ""));
        System.setProperty("road.ocr.dir", permit.getParent());
        pick(activity, activity.vehicleRoadAuthView, permit);
        assertTrue(TestApp.await(() -> "370102001234".equals(activity.vehicleAuthInfo.roadtransportno)));
        car = api("smc/drivercar/carlist", null).getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("370102001234", car.get("roadtransportno").getAsString());
        assertEquals("370102300001", car.get("businessno").getAsString());
    }

    @Test
    public void frontPageComesFirstAndTrailerPlatesAreRefused() throws Exception {
        login("13900000202");
        VehicleAuthActivity activity = open();
        activity.findViewById(R.id.layout_vehicle_auth_commitButton).performClick();
        toast("行驶证主页照片尚未上传完成");
        activity.backAuthView.frameLayout.performClick();
        toast(activity.getString(R.string.tip_complete_vehicle_front));

        pick(activity, activity.frontAuthView, picture("trailer", 0xE0FFE0, "plateNo=鲁A6789挂\nowner=张三", true));
        toast("不能上传挂车的行驶证照片");
        assertFalse(activity.vehicleFrontUploaded);
        assertEquals(0, api("smc/drivercar/carlist", null).getAsJsonArray("records").size());
    }

    @Test
    public void handSignatureIsUploadedForTheVehicle() throws Exception {
        login("13800000001");
        String carId = api("smc/drivercar/carlist", null).getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        // 我的's vehicle tile lists the vehicles; 编辑 of the default one asks to authenticate again
        VehicleListActivity list = fromMine(R.id.layout_driver_info_vehicleVerifyLinearLayout, VehicleListActivity.class);
        assertTrue(TestApp.await(() -> list.adapter.getCount() > 0));
        TestApp.click(row(list, 0).findViewById(R.id.item_vehicle_list_editTextView));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        VehicleAuthActivity activity = loaded(OrdersTest.next(list, VehicleAuthActivity.class));
        assertTrue(TestApp.await(() -> activity.vehicleFrontUploaded));
        activity.signatureAuthView.frameLayout.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SignatureActivity.class.getName(), intent.getComponent().getClassName());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<SignatureActivity> screen = Robolectric.buildActivity(SignatureActivity.class, intent).setup();
        SignatureActivity signature = screen.get();
        signature.mSaveButton.performClick();
        toast("请先签名");
        long now = SystemClock.uptimeMillis();
        signature.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        signature.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        signature.mSignatureView.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, 60, 40, 0));
        signature.mSaveButton.performClick();

        assertTrue(TestApp.await(signature::isFinishing));
        // the finished screen is destroyed at once; the sign image update and the vehicle binding still go through
        screen.pause().stop().destroy();
        assertTrue(TestApp.await(() -> api("smc/drivercar/getCarModel?id=" + carId, null).has("anchor")));
        assertTrue(TestApp.await(() -> activity.signatureUploaded && !"seed10".equals(activity.vehicleAuthInfo.signimage)));
        String signed = activity.vehicleAuthInfo.signimage;
        assertTrue(TestApp.await(() -> signed.equals(api("smc/drivercar/getCarModel?id=" + carId, null).get("signimage").getAsString())));
        assertTrue(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "HJT_APP/signature.png").isFile());
    }
}
