/*
 * Background worker that, while its work is started, requests a one-shot AMap fix every
 * uploadInterval seconds. Each successful fix is published to MainActivity's static fields and
 * uploaded at most about once per interval. startWork drives startLocation from an Rx timer, and
 * startLocation lazily builds the AMap client and its listener, then starts a fix. Fixes without
 * an address are reverse-geocoded first. uploadLocation then converts the coordinate, fills a
 * VehicleLocationInfo with stored vehicle and dispatch numbers, and posts it. stopWork stops the
 * timer and releases the geocoder, the Baidu helper and any pending loader task.
 */
package com.lanbefen.welrarel.service;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.shihoo.daemon.work.AbsWorkService;
import com.lanbefen.welrarel.mvp.model.enty.GpsBean;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.VehicleLocationInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.database.LocationDatabaseLoader;
import app.geo.CoordinateConverter;
import app.location.AddressResolver;
import app.location.BaiduLocationHelper;
import app.prefs.UserInfoStore;
import lib.driver.app.task.LocationUploadCallback;

public class LocationService extends AbsWorkService {

    public RequestHelper locationUploader;
    /**
     * Milliseconds since the epoch; the initial 0 lets the first successful fix upload.
     */
    public long lastUploadTime = 0; //上次上传位置的时间戳
    /**
     * Seconds since the epoch, unlike lastUploadTime.
     */
    public long lastSaveTime;

    public BaiduLocationHelper locationHelper;
    public LocationDatabaseLoader locationTask;
    public AddressResolver geocoder;

    /**
     * 高德定位系统
     */
    public AMapLocationClient locationClient;

    /**
     * 高德定位参数
     */
    public AMapLocationClientOption locationOption = null;

    /**
     * 定位Disposable
     */
    public io.reactivex.disposables.Disposable locationDisposable;

    /**
     * Seconds; sets both the timer period and the upload gate.
     */
    public int uploadInterval = 300;

    @Override
    public Boolean needStartWorkService() {
        // Defaults to true, so the worker starts unless the preference was stored as false.
        return UserInfoStore.Holder.INSTANCE.preferences.getBoolean("isCanStartWorkService", true);
    }

    @Override
    public void startWork() {
        // 每隔 uploadInterval 秒定位一次
        locationDisposable = io.reactivex.Observable.interval(0, uploadInterval, java.util.concurrent.TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        startLocation();
                    }
                });
    }

    @Override
    public void stopWork() {
        if (locationDisposable != null) {
            // Disposed before release, so no further tick calls startLocation while helpers are
            // torn down.
            locationDisposable.dispose();
        }
        release();
    }

    /**
     * 保存定位时间戳。
     */
    public final void saveLocationTime() {

        long curTime = System.currentTimeMillis() / 1000;

        // The log fires only when 3 or more seconds separate this call from the previous one, and
        // the first call always logs since lastSaveTime starts at 0. Because lastSaveTime moves on
        // every call, calls 1 s apart never log after the first.
        if (Math.abs(lastSaveTime - curTime) >= 3) {
            AndroidUtils.logLongInfo("dev-daemon", "保存数据到磁盘。");
        }

        lastSaveTime = curTime;
    }


    public final void startLocation() {

        //初始化定位
        if (locationClient == null) {

            locationClient = new AMapLocationClient(this);
            //设置定位回调监听
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {

                    // Stopping here keeps each tick to a single delivered fix.
                    locationClient.stopLocation();

                    if (aMapLocation != null) {

                        // An error code of 0 is the success case; any other code is only logged
                        // below.
                        if (aMapLocation.getErrorCode() == 0) {

                            //可在其中解析AMapLocation获取相应内容。
                            aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                            double latitude = aMapLocation.getLatitude();//获取纬度
                            double longitude = aMapLocation.getLongitude();//获取经度
                            aMapLocation.getAccuracy();//获取精度信息
                            String province = aMapLocation.getProvince();
                            String city = aMapLocation.getCity();
                            String area = aMapLocation.getDistrict();
                            String areacode = aMapLocation.getAdCode();
                            String description = aMapLocation.getAddress();

                            // Gate with 2 s of slack: after an upload at t=0 s, a fix at 300 s
                            // gives 300000 > 298000 and uploads, while a fix at 250 s is skipped.
                            if ((System.currentTimeMillis() - lastUploadTime) > ((uploadInterval - 2) * 1000)) {
                                // Stamped before the upload is attempted, so a failed geocode or
                                // request waits for the next window.
                                lastUploadTime = System.currentTimeMillis();
                                final LatLng latLng = new LatLng(latitude, longitude);
                                // Without an address the upload moves into the reverse-geocode
                                // callback; onError only logs, so that fix is never uploaded.
                                if (TextUtils.isEmpty(description)) {//地址为空时通过经纬度反查地址
                                    if (geocoder == null) {
                                        geocoder = new AddressResolver();
                                    }
                                    geocoder.reverseGeocode(latLng, new AddressResolver.ReverseGeoCallback() {
                                        @Override
                                        public void onResult(ReverseGeoCodeResult result) {
                                            ReverseGeoCodeResult.AddressComponent detail = result.getAddressDetail();
                                            // The uploaded address is the geocoded address
                                            // followed by its semantic description, and adcode is
                                            // turned into text by concatenation.
                                            LocationService.this.uploadLocation(latLng, result.getAddress() + result.getSematicDescription(), detail.province, detail.city, detail.district, detail.adcode + "");
                                        }

                                        @Override
                                        public void onError(String message) {
                                            Log.i("", message);
                                        }
                                    });
                                } else {
                                    LocationService.this.uploadLocation(latLng, description, province, city, area, areacode);
                                }
                            }

                            // These statics are refreshed on every successful fix, whether or not
                            // the upload gate passed.
                            try {
                                MainActivity.currentLatitude = latitude;
                                MainActivity.currentLongitude = longitude;
                                MainActivity.description = description;
                                MainActivity.province = province;
                                MainActivity.city = city;
                                MainActivity.area = area;
                                MainActivity.areaCode = areacode;
                            } catch (Exception e) {
                                Log.i("", "地址获取错误");
                            }

                        } else {
                            //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                            Log.e("AmapError", new StringBuilder().append("location Error, ErrCode:").append(aMapLocation.getErrorCode()).append(", errInfo:").append(aMapLocation.getErrorInfo()).toString());
                        }
                    }
                }
            });

        }
        //初始化定位参数
        if (locationOption == null) {

            //设置定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果：
            locationOption.setOnceLocation(true);
            // In one-shot mode each startLocation call yields one result, so the Rx timer sets the
            // pace of fixes.
            locationOption.setOnceLocationLatest(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        //启动定位
        locationClient.startLocation();

        //初始化定位
        if (locationHelper == null) {
            LocationClient.setAgreePrivacy(true);
            // Created once on the first tick with scan span 0, and afterwards only stopped in
            // release.
            locationHelper = new BaiduLocationHelper();
            locationHelper.scanSpan = 0;

            //重新设置定位配置。
            LocationClientOption option = locationHelper.locationOption;

            if (option != null) {
                //设置定位时间间隔
                option.setScanSpan(0);
                //重新设置配置项。
                locationHelper.client.setLocOption(locationHelper.locationOption);
            }
        }

    }

    public final void release() {
        if (geocoder != null) {
            geocoder.destroy();
        }
        if (locationHelper != null) {
            locationHelper.stop();
        }

        // The loader's AsyncTask is cancelled with interruption unless it is absent or already
        // cancelled.
        if (locationTask != null) {
            AsyncTask task = locationTask.task;
            if (task != null && !task.isCancelled()) {
                locationTask.task.cancel(true);
            }
        }
    }

    private void uploadLocation(LatLng latLng, String description, String province, String city, String area, String areacode) {

        if (locationUploader == null) {
            locationUploader = new RequestHelper();
        }
        // Missing preferences give empty strings, which are sent as they are.
        String vclN = UserInfoStore.Holder.INSTANCE.preferences.getString("vehicleNumber", "");
        String dispatchno = UserInfoStore.Holder.INSTANCE.preferences.getString("dispatchNumber", "");

        GpsBean gpsBean = CoordinateConverter.gcjToWgs(latLng.latitude, latLng.longitude);

        // Degrees are scaled by 600000 and truncated toward zero: 30.5 becomes 18300000, and 180
        // gives 108000000, inside int range.
        String lat = "" + new Double(gpsBean.getWgLat() * 600000).intValue();
        String lon = "" + new Double(gpsBean.getWgLon() * 600000).intValue();

        final VehicleLocationInfo info = new VehicleLocationInfo();
        info.dispatchno = dispatchno;
        info.lat = lat;
        info.lon = lon;
        info.vclN = vclN;
        info.description = description;
        info.province = province;
        info.city = city;
        info.area = area;
        info.areacode = areacode;

        // The check uses the unconverted coordinate: a zero or negative latitude or longitude, or
        // an empty address, drops the fix after the record is built.
        if (latLng.longitude <= 0.0 || latLng.latitude <= 0.0 || TextUtils.isEmpty(description)) {
            return;
        }
        Log.e("", "=====>" + description);

        // A fresh ApiService proxy comes from the shared Retrofit instance on every upload, and
        // the result goes to a LocationUploadCallback holding this service and the record.
        ApiService service = RetrofitManager.getInstance().retrofit.create(ApiService.class);

        //使用帮助类发送请求.上传车辆动态位置。
        locationUploader.request(getApplicationContext(), false, service.saveLocation(info), new LocationUploadCallback(this, info));
    }

}
