/*
 * Shows an AMap map, takes one location fix, marks it on the map and hands it back to the caller.
 * onCreate records privacy consent, sets up the map's own location layer and starts a single-fix
 * location client. onLocationChanged stores the address, coordinates, city and area code in fields
 * and adds one marker. finish() is overridden so each finish, including the confirm button,
 * returns those fields with result code 1002; they are null if no fix arrived.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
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
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MapTwoActivity extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener, AMapLocationListener {

    public MapView mapView;
    public AMap aMap;

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * All are strings; latitude and longitude hold the doubles as text, and cityCode receives
     * getAdCode().
     */
    public String address, latitude, longitude, city, cityCode;
    /**
     * True until the first successful fix adds the marker.
     */
    public boolean needMarker = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_two;
    }

    @Override
    public String getRightText() {
        return "确定";
    }

    @Override
    public void onRightTextClick() {
        // Goes through the overridden finish(), which attaches the location result.
        finish();
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("地图");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The privacy calls come before the map and location client are created, as the AMap SDK
        // requires before they work.
        MapsInitializer.updatePrivacyShow(this,true,true);
        MapsInitializer.updatePrivacyAgree(this,true);

        //初始化地图控制器对象
        mapView = (MapView) findViewById(R.id.map_dingwei);
        // The saved state must be forwarded so the MapView can restore itself.
        mapView.onCreate(savedInstanceState);


        // aMap is null on a fresh create, so the location layer is set up once.
        if (aMap == null) {
            aMap = mapView.getMap();
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            // The map's location layer refreshes every 10000 ms, apart from the client below.
            myLocationStyle.interval(10000);
            myLocationStyle.myLocationType(4);
            // Starts at zoom level 17.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17)); // 设置当前地图显示为17
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }

        // A separate client supplies the fix stored in the fields; it is set for one high-accuracy
        // fix with address.
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //设置主动扫描WIFI
        locationOption.setWifiActiveScan(true);
        //设置不允许模拟位置
        locationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // The location client is stopped before it is destroyed; the null check covers a failed
        // create.
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    /**
     * Left empty; onCreate never passes this activity to setLocationSource, so the map's layer
     * locates on its own.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    /**
     * Camera callbacks do nothing; this activity is not registered for them in onCreate.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored, and the fields keep their values.
        if (amapLocation != null) {
            // Error code 0 means success; any other code goes to the error branch.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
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

                // These fields are what finish() returns; example: latitude 39.9 becomes the
                // string "39.9".
                address = amapLocation.getAddress();
                latitude = amapLocation.getLatitude() + "";
                longitude = amapLocation.getLongitude() + "";
                city = amapLocation.getCity();
                cityCode = amapLocation.getAdCode();

                // The marker title joins country, province, city, district, street and number;
                // showInfoWindow shows it at once.
                if (needMarker) {
                    aMap.addMarker(
                            new MarkerOptions()
                                    .position(new LatLng(amapLocation.getLatitude(),
                                            amapLocation.getLongitude()))
                                    .title(new StringBuffer()
                                            .append(amapLocation.getCountry() + amapLocation.getProvince()
                                                    + amapLocation.getCity() + amapLocation.getDistrict()
                                                    + amapLocation.getStreet() + amapLocation.getStreetNum())
                                            .toString())
                                    .draggable(true)
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                                            this.getResources(), R.mipmap.icon_purple_pin)))
                                    .setFlat(true))
                            .showInfoWindow();
                    // Returning false keeps the map's default handling of marker taps.
                    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            return false;
                        }
                    });

                    // Later fixes keep updating the fields but add no second marker.
                    needMarker = false;
                }
            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // On failure the fields keep their old values, null on the first try, and finish()
                // returns them as they are.
                Toast.makeText(getApplicationContext(),"定位失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Every call to finish attaches the current fields before closing.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("place", address);
        bundle.putString("longitude", longitude);
        bundle.putString("latitude", latitude);
        bundle.putString("city", city);
        bundle.putString("city_code", cityCode);
        intent.putExtras(bundle);
        // The caller reads result code 1002 with keys "place", "longitude", "latitude", "city" and
        // "city_code".
        setResult(1002, intent);
        super.finish();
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
        // Forwarding the map state lets onCreate's mapView.onCreate restore it.
        mapView.onSaveInstanceState(outState);
    }

}
