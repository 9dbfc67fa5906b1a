/*
 * Lets the user search places by keyword within one city on a Baidu map and send a chosen address
 * back to the caller. initViews reads an optional "bank" extra into the search box, wires the
 * listeners and starts a location request. The location callback sets the city, centres the map
 * and runs the first search. doSearch sends a city-limited POI search built from keyword, city and
 * pageNum. Search results, list taps, map taps and popup-button clicks go to listener classes that
 * are each given this activity, whose fields are public. Confirming returns selectedAddress under
 * "place" with result code 1.
 */
package com.lanbefen.welrarel.mvp.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import app.driver.core.mvp.ui.listener.map.MapSearchClickListener;
import app.driver.core.mvp.ui.listener.map.MapSearchPoiResultListener;
import app.driver.core.mvp.ui.listener.map.SearchButtonClickListener;
import app.driver.core.mvp.ui.listener.map.SearchResultItemClickListener;
import com.driver.app.widget.overlay.PoiOverlay;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.common.util.GsonUtil;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import java.util.List;

/**
 * 地图搜索
 */
public class MapSearchActivity extends BaseActivity {

    /**
     * Assigned by MapSearchActivity_ViewBinding from the layout root, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.activity_map_search_mapView)
    public MapView mMapView;
    @BindView(R.id.layout_search_editText)
    public EditText mSearchEditText;
    @BindView(R.id.activity_map_search_cityTextView)
    public TextView mCityTextView;
    @BindView(R.id.activity_map_search_listView)
    public ListView mPoiList;
    @BindView(R.id.activity_map_search_nextTextView)
    public TextView mNextPageTextView;

    /**
     * 百度地图
     */
    public BaiduMap baiduMap;

    /**
     * 定位
     */
    public LocationClient locationClient;

    /**
     * 检索
     */
    public PoiSearch poiSearch = null;

    /**
     * 地点搜索结果
     */
    public List<PoiInfo> poiInfoList;

    /**
     * Re-read from the search box on each doSearch; an empty box becomes "银行".
     */
    public String keyword;
    /**
     * Filled from the location fix; doSearch shows a toast and does nothing while it is empty.
     */
    public String city;
    /**
     * One-based page counter: search() and setResultsVisible(false) reset it to 1, and the
     * next-page click increments it before searching again.
     */
    public int pageNum = 1;

    /**
     * Built from the location fix and handed to the city picker as the located city; it is null
     * until a fix arrives.
     */
    public com.zaaach.citypicker.model.LocatedCity currentCity;

    /**
     * The value the confirm button returns; returnPlace refuses to finish while it is empty.
     */
    public String selectedAddress;

    /**
     * Recycled in onDestroy, so it must not be used after the activity is destroyed.
     */
    public BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);
    /**
     * Created in code in initViews rather than bound from the layout; its clicks go to
     * SearchButtonClickListener.
     */
    public Button popupButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public String getRightText() {
        return "确定";
    }

    /**
     * Passes the field, so the emptiness check in returnPlace and the value it returns are the
     * same string.
     */
    @Override
    public void onRightTextClick() {
        // 把选择的地点返回
        returnPlace(selectedAddress);
    }

    @Override
    public void initViews() {
        //初始化标题
        if (titleBar.titleTextView != null) {
            titleBar.titleTextView.setText("地图");
        }

        mSearchEditText.setHint("请输入银行名称");

        // The "bank" extra is optional; without it the box stays empty and doSearch falls back to
        // "银行".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            keyword = bundle.getString("bank");
            mSearchEditText.setText(keyword);
        }

        // Capped at the screen width minus 40 so a long label stays on screen.
        popupButton = new Button(getApplicationContext());
        popupButton.setMaxWidth(GsonUtil.getScreenWidth() - 40);
        popupButton.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        popupButton.setBackgroundResource(R.mipmap.icon_popup_bg);

        baiduMap = mMapView.getMap();

        //==========定位开始==========

        baiduMap.setMyLocationEnabled(true);

        //声明LocationClient类
        try {
            // Any exception here is only logged, so locationClient may stay null, no fix arrives,
            // city stays empty and searches show the city toast; onDestroy checks for null.
            locationClient = new LocationClient(getApplicationContext());
            //注册监听函数
            BaiduLocationListener mBDLocationListener = new BaiduLocationListener();
            // A scan span of 0 asks for a single fix, so the listener and its automatic search run
            // once per start.
            LocationClientOption option = new LocationClientOption();
            //设置定位模式为高精度
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
            option.setCoorType("bd09ll");
            //设置发起定位请求的间隔，单位ms
            option.setScanSpan(0);
            //设置使用gps
            option.setOpenGps(true);
            //设置需要地址信息
            option.setIsNeedAddress(true);
            //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
            option.setIsNeedLocationDescribe(true);
            //设置需要最新版本的地址信息
            option.setNeedNewVersionRgc(true);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(mBDLocationListener);
            // Started after the listener is registered, so the first fix is not missed.
            locationClient.start();

        } catch (Exception e) {
            AndroidUtils.logLongInfo("alex", e.toString());
        }

        //POI初始化搜索模块
        poiSearch = PoiSearch.newInstance();
        // Search results arrive asynchronously in MapSearchPoiResultListener, which is given this
        // activity.
        poiSearch.setOnGetPoiSearchResultListener(new MapSearchPoiResultListener(this));

        mPoiList.setOnItemClickListener(new SearchResultItemClickListener(this));
        baiduMap.setOnMapClickListener(new MapSearchClickListener(this));

        popupButton.setOnClickListener(new SearchButtonClickListener(this));

    }

    //搜索
    @OnClick(R.id.layout_search_textView)
    public void search() {
        // A new search starts from the first page; the next-page click increments pageNum and
        // calls doSearch directly instead.
        pageNum = 1;
        doSearch();
    }

    //按关键字在当前城市检索
    public final void doSearch() {
        // Example: an empty or cleared box gives "", which the check below turns into "银行".
        keyword = mSearchEditText.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            keyword = "银行";
        }

        // City comes from the location fix, so a search before the fix, or after a failed one,
        // stops here.
        if (TextUtils.isEmpty(city)) {
            AndroidUtils.showToast("获取城市信息失败");
            return;
        }

        // A failure to hide the keyboard is printed and the search still goes ahead.
        try {
            GsonUtil.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With pageNum 3, after two next-page taps, page index 2 is requested; cityLimit(true)
        // keeps results inside the chosen city.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(keyword)
                .pageNum(pageNum - 1) // the SDK counts pages from 0
                .cityLimit(true)
                .scope(2));
    }

    //设置搜索结果显示
    public final void setResultsVisible(boolean visible) {
        // Showing brings back the list and the next-page link together.
        if (visible) {
            mPoiList.setVisibility(View.VISIBLE);
            mNextPageTextView.setVisibility(View.VISIBLE);
        } else {
            // Hiding also resets the page, so the next search starts at the first page.
            pageNum = 1;
            mNextPageTextView.setVisibility(View.GONE);
            mPoiList.setVisibility(View.GONE);
        }
    }

    //定位
    public class BaiduLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null after onDestroy, so a fix that arrives late is ignored.
            if (location != null && mMapView != null) {
                currentCity = new com.zaaach.citypicker.model.LocatedCity(location.getCity(), location.getProvince(), location.getCityCode());
                // The city text comes from the fix's address, while currentCity uses getCity(),
                // getProvince() and getCityCode().
                city = location.getAddress().city;
                mCityTextView.setText("切换：" + city);

                // 设置定位数据
                MyLocationData locationData = new MyLocationData
                        .Builder()
                        //设置定位数据的精度信息
                        .accuracy(location.getRadius())
                        //设置方向信息
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);

                //设置地图中心点以及缩放级别
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // Zoom level 18 centres closely on the fix.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
                baiduMap.setMapStatus(mapStatusUpdate);
                // After the map is centred, search() runs the keyword search for the located city
                // from page 1.
                AndroidUtils.logLongInfo("", location.toString());

                // 搜索
                search();
            }
        }

    }

    /**
     * The emptiness check reads the field, while the bundle stores the argument; from
     * onRightTextClick they are the same value.
     */
    public final void returnPlace(String selectedAddress) {
        if (TextUtils.isEmpty(this.selectedAddress)) {
            AndroidUtils.showToast("未获取到银行地址");
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("place", selectedAddress);
        intent.putExtras(bundle);
        // Result code 1 with the address under "place" is what the caller receives.
        setResult(1, intent);
        finish();
    }

    @Override
    public BaseView createView() {
        // No separate view, fragment or presenter is built for this screen; each hook returns
        // null.
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Teardown stops location first, then frees the marker icon and the search, clears the map,
     * and destroys the MapView before the base class runs.
     */
    @Override
    public void onDestroy() {
        //=======定位
        if (locationClient != null) {
            locationClient.stop();
        }
        //=======POI
        //释放marker资源
        markerIcon.recycle();
        //释放poi资源
        poiSearch.destroy();
        //=======地图
        //清除地图上的所有覆盖物
        baiduMap.clear();
        //关闭地图定位图层
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Setting this to null makes the null check in onReceiveLocation skip fixes that arrive
        // after destruction.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must get pause and resume calls alongside the activity.
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * A POI overlay whose marker taps show the place name and address as a toast.
     */
    public class PoiClickOverlay extends PoiOverlay {

        public PoiClickOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public boolean onPoiClick(int i) {
            // The index i comes from the overlay and points into the inherited poiResult list;
            // returning true marks the tap as handled.
            PoiInfo poiInfo = poiResult.getAllPoi().get(i);
            String str = poiInfo.getName() + "\n" + poiInfo.getAddress();
            AndroidUtils.showToast(str);
            return true;
        }
    }

}
