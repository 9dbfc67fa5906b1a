/*
 * Base activity for screens that need the device location and a place to show it. onCreate creates
 * an AddressResolver and starts AMap location updates, and each successful fix fills the shared
 * fields (city, cityCode, address, province, district, latitude, longitude). Subclasses implement
 * showPlace; the first fix either passes its address to it or starts a reverse geocode when the
 * address is empty. openMap opens MapTwoActivity, and its result overwrites the fields that come
 * back non-empty. onDestroy releases the resolver, the location client and the shared location
 * service.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.activity.map.MapTwoActivity;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.welrarel.listener.ReverseGeocodeCallback;
import app.location.AddressResolver;
import app.location.LocationListener;
import app.location.LocationServiceProvider;

public abstract class LocationActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {
    /**
     * The text fields start empty, but latitude and longitude start null, so hasLocation is false
     * until a fix or a map pick.
     */
    public String city = "";
    public String cityCode = "";
    public String address = "";
    public String province = "";
    public String district = "";
    public String latitude ;
    public String longitude;
    /**
     * Created in onCreate before startLocation, because the location listener uses it for reverse
     * geocoding.
     */
    public AddressResolver geocoder;
    public AMapLocationClient locationClient;//定位发起端
    /**
     * Cleared after the first successful fix, so showPlace is called directly only once from
     * location updates.
     */
    public boolean firstLocation = true;//是否首次定位
    public AMapLocationClientOption locationOption = null;//定位参数

    /**
     * 定位
     */
    public void startLocation() {

        // The client and option are reused across calls, while a new listener replaces the old one
        // on each call.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
        }
        //初始化定位参数
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
        }
        //设置定位监听
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 means success; any other code is only logged and leaves all
                    // fields unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();
                        // The coordinates are stored as text via concatenation, for example 30.5
                        // becomes "30.5".
                        latitude = amapLocation.getLatitude() + "" ;//获取纬度
                        longitude = amapLocation.getLongitude() + "" ;//获取经度
                        amapLocation.getAccuracy();
                        province = amapLocation.getProvince();//获取省
                        // Null values from the fix are turned into empty strings, but address is
                        // stored as returned; the isEmpty checks below treat null and "" alike.
                        if (province == null) province = "";
                        city = amapLocation.getCity();
                        if (city == null) city = "";
                        cityCode = amapLocation.getCityCode();//城市编码
                        if (cityCode == null) cityCode = "";
                        district = amapLocation.getDistrict();
                        if (district == null) district = "";
                        amapLocation.getAdCode();
                        address = amapLocation.getAddress();//详细地址

                        // On the first fix, a non-empty address goes straight to showPlace;
                        // otherwise a reverse geocode starts with the callback flag true. Later
                        // fixes start a reverse geocode (flag false) only when the address is
                        // empty and never call showPlace themselves.
                        if (firstLocation) { //首次进入
                            if (TextUtils.isEmpty(address)) {//地址为空时通过经纬度反查地址
                                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                geocoder.reverseGeocode(latLng, new ReverseGeocodeCallback(LocationActivity.this, true));
                            } else {
                                showPlace(address);
                            }
                            // Cleared even while a reverse geocode is still pending, so a later
                            // fix never takes the first-fix path.
                            firstLocation = false;
                        } else {
                            if (TextUtils.isEmpty(address)) {//地址为空时通过经纬度反查地址
                                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                geocoder.reverseGeocode(latLng, new ReverseGeocodeCallback(LocationActivity.this, false));
                            }
                        }

                        AndroidUtils.logLongInfo( "LocationActivity--mCity", city);
                        AndroidUtils.logLongInfo( "LocationActivity--mAddress", address);
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });

        //设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Updates repeat every 2000 ms until onDestroy stops the client.
        locationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * True only when both coordinates are non-empty strings; a fix or a map pick that sets only
     * one of them still counts as no location.
     */
    public boolean hasLocation() {
        return !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude);
    }

    public abstract void showPlace(String place);

    public void openMap() {
        // Request code 0 is the one onActivityResult matches for both map result codes.
        startActivityForResult(new Intent(this, MapTwoActivity.class), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1002 carries a full pick. Each non-empty extra overwrites its field, and empty or
        // absent ones keep the current value; for example, a pick with place "A" and no city
        // updates address but keeps the old city.
        if (requestCode == 0 && resultCode == 1002) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    String place = extras.getString("place");
                    String latitude = extras.getString("latitude");
                    String longitude = extras.getString("longitude");
                    String city = extras.getString("city");
                    String cityCode = extras.getString("city_code");
                    if (!TextUtils.isEmpty(latitude)) {
                        this.latitude = latitude;
                        AndroidUtils.logLongInfo( "onActivityResult--latitude--", latitude);
                    }
                    if (!TextUtils.isEmpty(longitude)) {
                        this.longitude = longitude;
                        AndroidUtils.logLongInfo( "onActivityResult--longitude--", longitude);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        this.city = city;
                        AndroidUtils.logLongInfo( "onActivityResult--city--", city);
                    }
                    if (!TextUtils.isEmpty(cityCode)) {
                        this.cityCode = cityCode;
                        AndroidUtils.logLongInfo( "onActivityResult--cityCode--", cityCode);
                    }

                    // Only place updates address and triggers showPlace, after the coordinates and
                    // city have been stored.
                    if (!TextUtils.isEmpty(place)) {
                        this.address = place;
                        showPlace(place);
                        AndroidUtils.logLongInfo( "onActivityResult--place--", place);
                    }
                }
            }
        } else if (requestCode == 0 && resultCode == 1003) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    String place = extras.getString("place");

                    if (!TextUtils.isEmpty(place)) {
                        showPlace(place);
                        AndroidUtils.logLongInfo( "onActivityResult--place--", place);
                    }
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resolver must exist before startLocation, because a first fix without an address
        // calls geocoder.reverseGeocode.
        geocoder = new AddressResolver();
        startLocation();
    }

    @Override
    public void onDestroy() {
        if (geocoder != null) {
            geocoder.destroy();
        }
        super.onDestroy();
        // Any exception while stopping the client or the shared service is caught and logged, so
        // destroy still completes.
        try {
            //销毁掉定位
            locationClient.stopLocation();
            locationClient.onDestroy();
            // The shared service is stopped and its listener's callback is nulled, so it no longer
            // calls into this destroyed activity.
            LocationServiceProvider provider = LocationServiceProvider.InstanceHolder.instance;
            provider.service.stop();
            LocationListener callbackWrapper = provider.service.listener;
            if (callbackWrapper != null) {
                callbackWrapper.callback = null;
            }
        } catch (Exception ex) {
            AndroidUtils.logLongInfo( "", "定位停止失败");
        }
    }

    @Override
    public String getTitleText() {
        return "定位";
    }
}
