/*
 * Lets the user pick a place by panning a map under a pin fixed at the screen centre, then returns
 * that place's address text to the caller. initViews builds the popup button, starts the shared
 * location service and uses only the first fix to centre the map. Once the map loads, a marker is
 * pinned to the centre's screen point. Each finished pan bounces the marker and reverse-geocodes
 * the new centre through MapGeocodeCallback, while showInfoWindow shows address in a popup on the
 * marker. The right-hand title button returns address with result code 1003.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.driver.core.mvp.ui.listener.map.MapAnimationCallback;
import app.driver.core.mvp.ui.listener.map.MapGeocodeCallback;
import app.location.AddressResolver;
import app.location.LocationCallback;
import app.location.LocationListener;
import app.location.LocationServiceProvider;
import app.common.util.GsonUtil;

public class MapActivity extends BaseActivity {

    /**
     * Bound by MapActivity_ViewBinding; onResume, onPause and onDestroy forward the map's
     * lifecycle to it.
     */
    @BindView(R.id.activity_map_mapView)
    public MapView mMapView;

    /**
     * Set from the first location fix's address string; this is the popup text and the value
     * onRightTextClick returns.
     */
    public String address;
    public Button popupButton;
    public InfoWindow infoWindow;
    public BaiduMap baiduMap;
    public Marker marker;
    /**
     * Cleared by the first non-null fix, so later fixes no longer move the map or the popup.
     */
    public boolean firstLocate = true;
    /**
     * Screen position of the map centre when the map loaded; the marker is fixed there and the
     * bounce animation is built around it.
     */
    public Point point;
    public AddressResolver geocoder;

    /**
     * Does nothing until onMapLoaded has created the marker. The button text is refreshed from
     * address first. The InfoWindow is built once, with the popup button and a -70 dp offset
     * converted to pixels; later calls only move it to latLng.
     */
    public static void showInfoWindow(MapActivity activity, LatLng latLng) {
        if (activity.marker != null) {
            activity.popupButton.setText(activity.address);

            if (activity.infoWindow == null) {
                activity.infoWindow = new InfoWindow(activity.popupButton, latLng, (int) AndroidUtils.dpToPx(-70));
            } else {
                activity.marker.updateInfoWindowPosition(latLng);
            }

            activity.marker.showInfoWindow(activity.infoWindow);
        }
    }

    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("地图");
        }
        popupButton = new Button(getApplicationContext());
        // Caps the popup width at 40 below GsonUtil.getScreenWidth(), e.g. 1080 gives 1040.
        popupButton.setMaxWidth(GsonUtil.getScreenWidth() - 40);
        popupButton.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        popupButton.setBackgroundResource(R.mipmap.icon_popup_bg);

        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        geocoder = new AddressResolver();

        // The location service is a shared singleton. The screen starts it and then installs its
        // callback on the service's listener, but only if that listener exists.
        LocationServiceProvider instance = LocationServiceProvider.InstanceHolder.instance;
        LocationCallback locationCallback = new LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    if (mMapView != null) {
                        if (firstLocate) {
                            firstLocate = false;
                            MyLocationData locationData = new MyLocationData.Builder()
                                    .accuracy(bdLocation.getRadius())
                                    .direction(bdLocation.getDirection())
                                    .latitude(bdLocation.getLatitude())
                                    .longitude(bdLocation.getLongitude()).build();
                            baiduMap.setMyLocationData(locationData);
                            LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            // Centres on the fix at zoom level 18.
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18);
                            baiduMap.setMapStatus(mapStatusUpdate);
                            address = bdLocation.getAddrStr();
                            // When the fix carries no address text, the centre is reverse-geocoded
                            // and MapGeocodeCallback handles the result; otherwise the popup is
                            // shown straight away.
                            if (TextUtils.isEmpty(address)) {
                                geocoder.reverseGeocode(latLng, new MapGeocodeCallback(MapActivity.this));
                            } else {
                                MapActivity.showInfoWindow(MapActivity.this, latLng);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                AndroidUtils.showToast(errorMsg);
            }
        };
        instance.service.start();
        LocationListener listener = instance.service.listener;
        if (listener != null) {
            listener.callback = locationCallback;
        }
        this.baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The map status is checked first because its target is needed to place the
                // marker.
                if (baiduMap.getMapStatus() == null) {
                    return;
                }

                LatLng target = baiduMap.getMapStatus().target;
                Projection projection = baiduMap.getProjection();
                point = projection.toScreenLocation(target);

                // fixedScreenPosition keeps the pin at the screen centre while the map moves under
                // it, so the pin marks the current map target.
                MarkerOptions overlayOptions = (new MarkerOptions()).position(target).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_purple_pin)).perspective(true).fixedScreenPosition(point);
                marker = (Marker) baiduMap.addOverlay(overlayOptions);

                // init infoWindow with popupButton
                showInfoWindow(MapActivity.this, target);
            }
        });

        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
                // Hides the popup as soon as a pan starts, but only once both the marker and the
                // popup exist.
                if (marker != null && infoWindow != null) {
                    marker.hideInfoWindow();
                }
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {}

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {}

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (marker == null) {
                    return;
                }
                Transformation anim = null;
                // The bounce is built only once point is known. It moves the marker from point up
                // 100 px and back, e.g. from (540, 960) to (540, 860), over 500 ms, restarting
                // once.
                if (point != null) {
                    anim = new Transformation(point, new Point(point.x, point.y - 100), point);
                    anim.setDuration(500);
                    anim.setRepeatMode(Animation.RepeatMode.RESTART);
                    anim.setRepeatCount(1);
                    anim.setAnimationListener(new MapAnimationCallback(MapActivity.this));
                }

                marker.setAnimation(anim);
                marker.startAnimation();

                // Reverse-geocodes the new centre after every finished pan, so the address follows
                // the map target.
                LatLng latLng = new LatLng(mapStatus.target.latitude, mapStatus.target.longitude);
                geocoder.reverseGeocode(latLng, new MapGeocodeCallback(MapActivity.this));
            }
        });
    }

    @Override
    public String getRightText() {
        return "确定";
    }

    @Override
    public void onRightTextClick() {
        // Returns the current address under "place" with result code 1003; it is null if nothing
        // has set it yet.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("place", address);
        intent.putExtras(bundle);
        setResult(1003, intent);
        finish();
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
        // Turns off the my-location layer and destroys the map view before releasing the geocoder;
        // mMapView must still be bound at this point.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        if (geocoder != null) {
            geocoder.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }
}
