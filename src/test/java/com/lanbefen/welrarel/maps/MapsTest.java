package com.lanbefen.welrarel.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;
import com.fgs.common.widget.itemView.DateItemView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.TestApp;
import com.lanbefen.welrarel.orders.OrdersTest;
import com.lanbefen.welrarel.routes.RoutesTest;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleTrajectoryActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapLocationActivity;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapSearchActivity;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapYiDongActivity;
import com.lanbefen.welrarel.service.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class MapsTest {
    /** 外滩, a place of the map stand-ins' table. */
    static final double LAT = 31.2397, LON = 121.4900;

    Application app;
    String token;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        token = TestApp.login("13800000001");
    }

    void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The device's GPS reports the point (again), as it does every second on a phone. */
    void gps(double lat, double lon) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Runs the main looper while the GPS keeps reporting LAT/LON, until the condition holds (20 s at most). */
    boolean moving(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) return false;
            gps(LAT, LON);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return true;
    }

    JsonObject api(String path, String... kv) throws Exception {
        return OrdersTest.apiAs(token, path, kv);
    }

    /** The loading screen of a freshly grabbed order, opened from its detail screen as the driver does. */
    OrderLoadingActivity loadingScreen() throws Exception {
        String dispatchno = api("smc/ordersource/robOrder", "billno", "HY2003", "tradweight", "1").getAsJsonObject("data").get("dispatchno").getAsString();
        OrderInfo order = new Gson().fromJson(api("smc/ordersource/websiteordermodel", "dispatchno", dispatchno).get("data"), OrderInfo.class);
        return OrdersTest.loadingScreen(order);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The location service as the app started it: MainActivity re-arms it on resume while location is on. */
    Intent locationServiceStarted() {
        final Intent[] started = new Intent[1];
        assertTrue(TestApp.await(() -> {
            for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
                if (LocationService.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            }
            return started[0] != null;
        }));
        return started[0];
    }

    JsonObject lastUploaded() throws Exception {
        JsonObject data = api("sinoiov/vLastLocationV3", "vclN", "晋B12345").getAsJsonObject("data");
        return data.get("status").getAsInt() == 1001 ? data.getAsJsonObject("result") : null;
    }

    /** Uploads one position through the service while the driver is on the loading screen. */
    LocationService upload() throws Exception {
        grantLocation();
        final OrderLoadingActivity loading = loadingScreen();
        Intent intent = locationServiceStarted();
        assertTrue(moving(() -> loading.latitude != null));
        final JsonObject before = lastUploaded();
        final LocationService service = Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1).get();
        assertTrue(moving(() -> {
            JsonObject last = lastUploaded();
            return last != null && !last.equals(before) && service.locationTask != null
                    && service.locationTask.task.getStatus() == AsyncTask.Status.FINISHED;
        }));
        return service;
    }

    @Test
    public void backgroundServiceUploadsTheAddressedPosition() throws Exception {
        upload();
        JsonObject last = lastUploaded();
        assertTrue(last.get("description").getAsString().startsWith("上海市黄浦区外滩附近"));
        assertEquals("310101", last.get("areacode").getAsString());
        assertEquals(LAT, last.get("lat").getAsDouble() / 600000, 0.01);
        assertEquals(LON, last.get("lon").getAsDouble() / 600000, 0.01);
    }

    @Test
    public void operatingScreenShowsTheAddressOfThePosition() throws Exception {
        grantLocation();
        final OrderLoadingActivity loading = loadingScreen();
        assertTrue(moving(() -> loading.mPlaceInputItemView.getContent().startsWith("上海市黄浦区外滩附近")));
        assertEquals(LAT, Double.parseDouble(loading.latitude), 0.01);
        assertEquals("上海市", loading.city);
    }

    void pick(DateItemView item, int days) {
        item.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 我的 → 安全设置 → 车辆轨迹 of a newly started app. */
    VehicleTrajectoryActivity trajectoryScreen() {
        MineFragment mine = RoutesTest.mineTab(OrdersTest.start());
        TestApp.click(mine.getView().findViewById(R.id.fragment_mine_securitySettingItemView));
        SecuritySettingsActivity settings = RoutesTest.next(mine.getActivity(), SecuritySettingsActivity.class);
        settings.findViewById(R.id.activity_security_settings_vehicleLocationSettingItemView).performClick();
        return follow(settings, VehicleTrajectoryActivity.class);
    }

    @Test
    public void trajectoryDrawsTheUploadedPositions() throws Exception {
        upload();
        final VehicleTrajectoryActivity trajectory = trajectoryScreen();
        pick(trajectory.mStartDateItemView, -1);
        pick(trajectory.mEndDateItemView, 1);
        trajectory.findViewById(R.id.activity_vehicle_trajectory_searchButton).performClick();
        assertTrue(TestApp.await(() -> trajectory.baiduMap.getMapStatus().zoom == 15));
        LatLng end = trajectory.baiduMap.getMapStatus().target;
        assertEquals(LAT + 0.006, end.latitude, 0.01);
        assertEquals(LON + 0.0065, end.longitude, 0.01);
    }

    @Test
    public void trajectoryWithNothingInTheRangeSaysSo() {
        final VehicleTrajectoryActivity trajectory = trajectoryScreen();
        trajectory.findViewById(R.id.activity_vehicle_trajectory_searchButton).performClick();
        assertTrue(TestApp.await(() -> "暂无运行轨迹".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The system's answer to the activity's last permission request, delivered as the system does. */
    public static void answer(Activity activity, int result) {
        Intent request = null;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) request = i;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    @Test
    public void firstTabSwitchAsksForLocationThenBackgroundLocationAndOffersTheSettings() {
        MainActivity main = OrdersTest.start();
        ((ViewGroup) main.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest fine = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, fine.requestedPermissions[0]);

        grantLocation();
        answer(main, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.PermissionsRequest background = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, background.requestedPermissions[0]);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION, true);
        answer(main, PackageManager.PERMISSION_DENIED);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void dragPinPickerReturnsTheAddressUnderThePin() throws Exception {
        grantLocation();
        final OrderLoadingActivity loading = loadingScreen();
        assertTrue(moving(() -> loading.latitude != null));
        // no view in the app opens MapYiDongActivity (the place field opens MapTwoActivity)
        final MapYiDongActivity map = Robolectric.buildActivity(MapYiDongActivity.class, new Intent(loading, MapYiDongActivity.class)).setup().get();
        assertTrue(moving(() -> map.latitude != null));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 200, 0));
        assertTrue(TestApp.await(() -> map.place != null && map.place.contains("东城区")));
        map.titleBar.rightTextView.performClick();
        assertEquals(1002, shadowOf(map).getResultCode());
        assertEquals(map.place, shadowOf(map).getResultIntent().getStringExtra("place"));
    }

    @Test
    public void bankPickerSearchesTheLocatedCityAndReturnsTheChosenPlace() throws Exception {
        grantLocation();
        // only the ABC-bank sign-up opens MapSearchActivity, and no view in the app opens that sign-up
        final MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, new Intent(app, MapSearchActivity.class).putExtra("bank", "外滩")).setup().get();
        assertTrue(moving(() -> "上海市".equals(map.city)));
        map.titleBar.rightTextView.performClick();
        assertEquals("未获取到银行地址", ShadowToast.getTextOfLatestToast());
        map.mSearchEditText.setText("外滩");
        map.findViewById(R.id.layout_search_textView).performClick();
        assertTrue(TestApp.await(() -> map.poiInfoList != null && !map.poiInfoList.isEmpty()));
        map.mPoiList.performItemClick(null, 0, 0);
        map.titleBar.rightTextView.performClick();
        assertEquals(1, shadowOf(map).getResultCode());
        assertTrue(shadowOf(map).getResultIntent().getStringExtra("place").startsWith("外滩"));
    }

    @Test
    public void locationPickerReturnsTheFixWithItsAddress() throws Exception {
        grantLocation();
        OrdersTest.start(); // the app's start sets up the shared Baidu location service
        // no view in the app opens MapLocationActivity
        final MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class).setup().get();
        assertTrue(moving(() -> map.latitude != null && map.address != null));
        map.confirmButton.performClick();
        assertEquals(1002, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(LAT, Double.parseDouble(result.getStringExtra("latitude")), 0.01);
        assertTrue(result.getStringExtra("place").contains("黄浦区"));
    }
}
