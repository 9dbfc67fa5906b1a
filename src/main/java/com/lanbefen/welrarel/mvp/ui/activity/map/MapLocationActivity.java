/*
 * Shows the device's position on a map and returns it to the caller with its address and city
 * details. initViews builds a confirm button and starts the shared location service. On every fix
 * it recentres the map and stores the coordinates, city, adcode and address. It then either shows
 * the marker through showLocation or, when the fix had no address, reverse-geocodes through
 * MapLocationGeocodeCallback. The popup button, the title-bar right text and any other finish()
 * path return these values with result code 1002.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.driver.core.mvp.ui.listener.map.MapLocationGeocodeCallback;
import app.location.AddressResolver;
import app.location.LocationCallback;
import app.location.LocationListener;
import app.location.LocationServiceProvider;
import app.common.util.GsonUtil;

public class MapLocationActivity extends BaseActivity {

    /**
     * Looked up in initViews, and set to null in onDestroy after being destroyed.
     */
    public MapView mapView;
    public InfoWindow infoWindow;
    public Button confirmButton;

    /**
     * city through longitude are copied from the latest fix and returned by finish; they stay null
     * until a fix arrives.
     */
    public String city;
    public String cityCode;
    public String address;
    public String latitude;
    public String longitude;

    public BaiduMap baiduMap;
    public AddressResolver geocoder;

    /**
     * The InfoWindow is created only on the first call; its button text follows the latest
     * address. Each call clears earlier overlays and adds a marker overlay at latLng.
     */
    public static void showLocation(MapLocationActivity activity, LatLng latLng) {
        activity.confirmButton.setText(activity.address);
        if (activity.infoWindow == null) {
            activity.infoWindow = new InfoWindow(activity.confirmButton, latLng, (int) AndroidUtils.dpToPx(-70));
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng).infoWindow(activity.infoWindow)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_purple_pin))
                .perspective(true);
        activity.baiduMap.clear();
        activity.baiduMap.addOverlay(markerOptions);
    }

    @Override
    public void initViews() {
        // mapView is found by id here, so this must happen before getMap() below.
        mapView = findViewById(R.id.activity_map_mapView);
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("地图");
        }

        confirmButton = new Button(getApplicationContext());
        // Caps the button width at 40 below GsonUtil.getScreenWidth(), e.g. 720 gives 700.
        confirmButton.setMaxWidth(GsonUtil.getScreenWidth() - 40);
        confirmButton.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        confirmButton.setBackgroundResource(R.mipmap.icon_popup_bg);

        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geocoder = new AddressResolver();

        LocationServiceProvider instance = LocationServiceProvider.InstanceHolder.instance;
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                // Unlike MapActivity, every fix recentres the map at zoom 18 and overwrites the
                // stored values, so a dragged map is moved back by the next fix.
                if (bdLocation != null && mapView != null) {
                    MyLocationData data = (new MyLocationData.Builder()).accuracy(bdLocation.getRadius()).direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
                    baiduMap.setMyLocationData(data);
                    LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
                    baiduMap.setMapStatus(mapStatusUpdate);
                    // Coordinates are stored as decimal strings, e.g. a latitude of 31.23 becomes
                    // "31.23".
                    latitude = String.valueOf(bdLocation.getLatitude());
                    longitude = String.valueOf(bdLocation.getLongitude());
                    city = bdLocation.getCity();
                    // cityCode holds the fix's adcode and is returned under "city_code".
                    cityCode = bdLocation.getAdCode();
                    address = bdLocation.getAddrStr();
                    // An empty address is treated like null: the geocoder is called with
                    // MapLocationGeocodeCallback, and showLocation is skipped for this fix.
                    if (TextUtils.isEmpty(address)) {
                        geocoder.reverseGeocode(latLng, new MapLocationGeocodeCallback(MapLocationActivity.this));
                    } else {
                        showLocation(MapLocationActivity.this, latLng);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                AndroidUtils.showToast(errorMsg);
            }
        };
        // Starts the shared service, then installs the callback only if the service exposes a
        // listener; without one, this callback is never attached.
        instance.service.start();
        LocationListener listener = instance.service.listener;
        if (listener != null) {
            listener.callback = locationCallback;
        }
        // Tapping the popup confirms the same way as the right text, since both go through
        // finish().
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapLocationActivity.this.finish();
            }
        });
    }

    @Override
    public String getRightText() {
        return "确定";
    }

    @Override
    public void onRightTextClick() {
        finish();
    }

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
        setResult(1002, intent);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // mapView is nulled after destroy, so any later location callback skips its work through
        // the null check in onLocation.
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        if (geocoder != null) {
            geocoder.destroy();
        }
        super.onDestroy();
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
}
