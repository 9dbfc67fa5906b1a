/*
 * Shows an AMap map, locates the device once, and lets the user pan the map under a centred pin to
 * choose a place. The first successful fix creates the marker, fills the shared fields (place,
 * latitude, longitude, city, cityCode) and only then registers the camera listener. From then on,
 * each time the camera stops, the map centre is reverse-geocoded, and the result overwrites the
 * same fields and retitles the marker. finish() returns whatever the fields hold at that moment to
 * the caller with result code 1002.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MapYiDongActivity extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener,
        AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Both are filled in onCreate; aMap stays null until then, and the null check there gates the
     * one-time map setup.
     */
    public MapView mapView;
    public AMap aMap;

    /**
     * Created in onCreate with the application context; onDestroy stops it and then destroys it.
     */
    public AMapLocationClient locationClient = null;

    public AMapLocationClientOption locationOption = null;

    /**
     * Null until the first successful fix; onRegeocodeSearched retitles it, which is safe only
     * because the camera listener that leads there is registered after the marker exists.
     */
    public Marker marker;

    /**
     * Cleared after the first successful fix, so any later fix only updates the fields and does
     * not touch the marker or listeners again.
     */
    public boolean isFirstLocate = true;
    /**
     * Read by finish(); written both by the location fix and by the camera/geocode callbacks, so
     * the last writer wins. All remain null if neither has run.
     */
    public String place;
    public String longitude;
    public String latitude;

    /**
     * cityCode is filled from getAdCode() in both writers, so it holds the area code, returned
     * under the key "city_code".
     */
    public String city;
    public String cityCode;

    public GeocodeSearch geocodeSearch;//地理编码&逆地理编码类

    @Override
    public void initViews() {
        TextView titleText = titleBar.titleTextView;
        if (titleText != null) {
            titleText.setText("地图");
        }
    }

    /**
     * Any call to finish() packs the current fields into the result, so a value still null is
     * returned as null under its key.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();   //创建Bundle对象
        bundle.putString("place", place);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("city", city);
        bundle.putString("city_code", cityCode);
        intent.putExtras(bundle);   //将Bundle添加到Intent中
        // The caller must check for 1002 to read these extras.
        this.setResult(1002, intent);
        super.finish();
    }

    /**
     * Tapping the right-hand title text ("确定") confirms the choice by finishing with the result.
     */
    @Override
    public void onRightTextClick() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_two;
    }

    /**
     * Fires during the pan; nothing is done here, so the map is geocoded only once the camera
     * comes to rest.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {//位置改变时调用
        LatLng target = cameraPosition.target;
    }

    /**
     * Latitude and longitude are updated at once, while place/city/cityCode change only when the
     * async reply arrives. For example, a stop at 30.5, 114.3 stores "30.5" and "114.3" via string
     * concatenation of the doubles.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) { //地图移动结束时调用
        LatLng loc = cameraPosition.target;
        latitude = loc.latitude + "";
        longitude = loc.longitude + "";
        LatLonPoint point = new LatLonPoint(loc.latitude, loc.longitude);
        // Searches within 2000 metres of the point, with coordinates given in AMap's own
        // "autonavi" system.
        RegeocodeQuery query = new RegeocodeQuery(point, 2000, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * The privacy calls run before the MapView and AMapLocationClient are created, because the SDK
     * checks them when those are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // 设置隐私政策已展示
        MapsInitializer.updatePrivacyShow(this, true, true);

        // 设置用户已同意隐私政策
        MapsInitializer.updatePrivacyAgree(this, true);
        mapView = (MapView) findViewById(R.id.map_dingwei);

        // The MapView must receive onCreate before getMap() is used; the other lifecycle methods
        // below forward the matching events.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            try {
                // If construction throws, the exception is only printed and geocodeSearch stays
                // null.
                geocodeSearch = new GeocodeSearch(this);
                geocodeSearch.setOnGeocodeSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // 10 * 60 * 1000 = 600000 ms, a ten-minute refresh interval for the location dot.
            myLocationStyle.interval(10 * 60 * 1000);
            myLocationStyle.myLocationType(4);
            // Sets zoom level 17 only; the camera is not moved to the fix anywhere in this class.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
            aMap.setMyLocationStyle(myLocationStyle);

            //启动显示定位蓝点
            aMap.setMyLocationEnabled(true);
        }
        // Configured for a single high-accuracy fix with address data and no mock locations; the
        // result arrives in onLocationChanged.
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        locationOption.setWifiActiveScan(true);
        //不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Location is stopped before the client is destroyed, and the map view is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    /**
     * Left empty: the blue dot comes from setMyLocationEnabled, and pin placement comes from the
     * AMapLocationClient.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 解析result获取地址描述信息
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // Reached only with a success code and a non-null address; any failure leaves the previous
        // place and city untouched.
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String district = regeocodeResult.getRegeocodeAddress().getDistrict();
        String title = regeocodeAddress.getFormatAddress();//得到 格式化后的地址

        // The formatted address becomes both the pin title and the returned place.
        marker.setTitle(title);
        place = title;
        city = regeocodeAddress.getCity();
        cityCode=regeocodeAddress.getAdCode();
    }

    /**
     * 定位成功后回调函数
     *
     * @param amapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored; error code 0 means success, and anything else takes the
        // toast branch.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                // Example: a fix at 39.9, 116.4 stores "39.9" and "116.4"; place takes the SDK's
                // address string.
                place = amapLocation.getAddress();
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                city = amapLocation.getCity();
                cityCode=amapLocation.getAdCode();

                // Only the first fix builds or moves the marker and wires the listeners.
                if (isFirstLocate) {
                    LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (marker == null) {
                        // The title is the plain concatenation of country through street number,
                        // and the pin is draggable and flat.
                        marker = aMap.addMarker(new MarkerOptions()
                                .position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()))
                                .title(new StringBuffer().
                                        append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict()
                                                + amapLocation.getStreet() + amapLocation.getStreetNum()).toString())
                                .draggable(true)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_purple_pin)))
                                .setFlat(true));// 设置marker平贴地图效果
                        marker.showInfoWindow();
                        // Fixes the pin at the centre pixel of the map view, so it stays at screen
                        // centre while the map pans under it and always marks the camera target.
                        marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2);
                        marker.setClickable(true);
                    } else {
                        marker.setPosition(location);
                    }
                    marker.showInfoWindow();

                    //设置marker的点击监听
                    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            // Returning false lets the map's default marker-click handling run.
                            return false;
                        }
                    });
                    //设置完成后改成false
                    isFirstLocate = false;

                    //设置移动监听
                    aMap.setOnCameraChangeListener(this);
                }


            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On failure the fields keep their earlier values, and the marker and camera
                // listener are not set up.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * POI results are not used by this screen.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * This screen builds no view, presenter or fragment through the base class.
     */
    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    /**
     * Label of the right-hand title action handled by onRightTextClick.
     */
    @Override
    public String getRightText() {
        return "确定";
    }
}
