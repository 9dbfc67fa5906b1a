/*
 * Serves as the main screen: four tab fragments sit in a view pager that cannot be swiped, and a
 * tab layout switches between them. initViews sets up the tabs, registers the JPush alias with the
 * stored phone, requests two order lists, checks for an update, prepares the cache directory and
 * records device info once. Each onResume refreshes the user profile into UserInfoStore and
 * rechecks for updates after at least four hours. The activity also handles QR scan results,
 * notification intents, event-bus messages and a double back press to exit. A static
 * uploadLocation sends the position in the static latitude and longitude, plus the static address
 * strings, through a shared request helper.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.fgs.common.CommonResponse;
import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.GpsBean;
import com.lanbefen.welrarel.mvp.model.enty.TabEntity;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.VehicleLocationInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.main.CommonRouteListFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.FindGoodsFragment;
import com.lanbefen.welrarel.mvp.ui.fragment.main.MineFragment;
import com.lanbefen.welrarel.update.DriverCheckUpdate;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import app.common.base.permission.PermissionCallback;
import app.common.base.permission.PermissionHelper;
import app.android.util.AndroidUtils;
import app.android.util.AppHolder;
import app.api.ApiService;
import app.ui.callback.LoadCallback;
import app.geo.CoordinateConverter;
import app.network.request.BatchRequest;
import app.network.request.QueryRequest;
import app.adapter.TabPagerAdapter;
import app.ui.main.SearchTabsFragment;
import app.welrarel.listener.MainDownloadCallback;
import app.welrarel.listener.MainOrderCallback;
import app.driver.core.mvp.ui.listener.MainPageListener;
import app.welrarel.listener.MainTabListener;
import app.welrarel.listener.OrderAreaCallback;
import app.prefs.UserInfoStore;
import app.account.EventType;
import app.account.WorkServiceDaemon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 功能：首页Activity
 */
public class MainActivity extends BaseActivity implements LoadCallback {
    @BindView(R.id.tv_download_progress)
    public TextView tv_download_progress; //下载进度

    @BindView(R.id.activity_main_viewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.activity_main_tabLayout)
    public CommonTabLayout mTabLayout;
    /**
     * Order fixes tab positions: 0 find goods, 1 common route, 2 SearchTabsFragment, 3
     * MineFragment; switchTab and event 23 treat size()-1 as the last tab.
     */
    public final List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
    /**
     * Reassigned in initViews, so after setup it refers only to the second order request.
     */
    public BatchRequest orderRequest;
    public QueryRequest userInfoRequest;
    public BaseFragment currentPage;
    public WorkServiceDaemon statusNotifier;

    public TabPagerAdapter pagerAdapter;
    public boolean initialized = true;
    //未选中icon
    public final int[] normalIcons = new int[]{

            R.mipmap.icon_look_for_goods_normal,
            R.mipmap.icon_common_route_normal,
            R.mipmap.icon_order_normal,
            R.mipmap.icon_mine_normal
    };
    //选中时icon
    public final int[] pressedIcons = new int[]{

            R.mipmap.icon_look_for_goods_pressed,
            R.mipmap.icon_common_route_pressed,
            R.mipmap.icon_order_pressed,
            R.mipmap.icon_mine_pressed
    };
    public final ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Static values with empty defaults that uploadLocation copies into each upload; vehicleNumber
     * and driverName are set from the fetched profile.
     */
    public static String city = "",area="",description="",vehicleNumber="",driverName="";
    public static String province = "";
    public static String address = "";
    public static String areaCode = "";

    /**
     * Created lazily on the first uploadLocation and reused by later calls.
     */
    public static RequestHelper locationUploader;
    /**
     * Passed to gcjToWgs in uploadLocation, so they are converted from GCJ-02 to WGS-84 there.
     */
    public static double currentLatitude, currentLongitude;

    public static void refreshUserInfo(MainActivity activity) {
        activity.fetchUserInfo();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Fragments must be added before the adapter and the offscreen limit read this list.
        fragments.add(new FindGoodsFragment());
        fragments.add(new CommonRouteListFragment());

        fragments.add(new SearchTabsFragment());
        fragments.add(new MineFragment());

        final String[] titles = getResources().getStringArray(R.array.array_main_tabs);
        // The pager starts on page 0, so the title bar begins with the first tab's title.
        titleBar.titleTextView.setText(titles[0]);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], pressedIcons[i], normalIcons[i]));
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments = fragments;
        pagerAdapter.titles = Arrays.asList(titles);
        mViewPager.setAdapter(pagerAdapter);


        mViewPager.setHasEffect(false);
        mViewPager.setCanScroll(false);
        // The limit equals the page count (4), so every page is kept alive and not recreated when
        // tabs change.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new MainTabListener(this));

        mViewPager.addOnPageChangeListener(new MainPageListener(this));

        JPushInterface.setDebugMode(false);
        // The SDK is initialised before the tag check and alias calls; the sequence numbers 0 and
        // 1 tell their callbacks apart.
        JPushInterface.init(getApplicationContext());
        JPushInterface.checkTagBindState(this, 0, UserInfoStore.Holder.INSTANCE.getPhone());
        JPushInterface.setAlias(this, 1, UserInfoStore.Holder.INSTANCE.getPhone());

        orderRequest = new BatchRequest();
        // First query: page 1, 10 rows, isstate 3 for this driver's phone; MainOrderCallback
        // handles the result.
        HashMap<String, String> params = new HashMap<>();
        params.put("limit", "10");
        params.put("offset", "1");
        params.put("page", "1");
        params.put("isstate", "3");
        params.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        orderRequest.fetchOrderList(this, params, false, bindToLifecycle(), new MainOrderCallback(this));

        HashMap<String, String> params1 = new HashMap<>();
        params1.put("limit", "10");
        params1.put("offset", "1");
        params1.put("page", "1");
        params1.put("isstate", "7");
        params1.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        // A fresh request object for the isstate 7 query, whose result OrderAreaCallback receives.
        orderRequest= new BatchRequest();
        orderRequest.fetchOrderList(this, params1, false, bindToLifecycle(), new OrderAreaCallback(this));

        //检查更新
        new DriverCheckUpdate().checkUpdate(this, null);
        // Any failure while clearing picture caches or setting up AppHolder is only logged; if
        // getExternalFilesDir returns null, the concatenation yields the path "null/HJT_APP/"
        // rather than throwing.
        try {
            AppHolder.activity = this;
            PictureFileUtils.deleteAllCacheDirFile(this);
            String cacheDir = this.getExternalFilesDir(null) + "/HJT_APP/";
            AppHolder.init(this, cacheDir);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("", e.getMessage());
        }

        //添加判断是否是通知打开
        handleIntent(getIntent());
        try {
            // Device info is built only when none is stored yet, so it is written once per
            // install.
            String phoneinfo = UserInfoStore.Holder.INSTANCE.preferences.getString("phoneInfo", "");
            if (TextUtils.isEmpty(phoneinfo)) {
                String brand = Build.BRAND;
                String model = "model:" + ";";
                String version = "version:" + ";";
                String versionName = AndroidUtils.getAppVersionName(getApplicationContext());
                String code = "IMEI:" + ";";
                // With brand B and version name V this gives "B;model:;version:;V;IMEI:;".
                phoneinfo = brand + ";" + model + version + versionName + ";" + code;
                UserInfoStore.Holder.INSTANCE.editor.putString("phoneInfo", phoneinfo);
                UserInfoStore.Holder.INSTANCE.editor.commit();
            }
        } catch (Exception ex) {
            Log.i("fei", ex.toString());
        }
    }

    //检查用户最新状态
    public final void fetchUserInfo() {
        // A new QueryRequest is made on each call; this runs from onResume and from the static
        // refreshUserInfo.
        userInfoRequest = new QueryRequest();
        userInfoRequest.fetch(this, false, true, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse<UserInfo> response = (CommonResponse<UserInfo>) result;
                // Only code 20000 is treated as success; any other code leaves the stored values
                // unchanged.
                if (response.getCode() != 20000) {
                    return;
                }
                UserInfo info = response.getData();
                //更新他的听云状态
                if (info != null && !TextUtils.isEmpty(info.vehiclenum)) {
                    vehicleNumber = info.vehiclenum;
                    driverName = info.name;
                    // Read before the writes below, so it reflects the setting already saved.
                    boolean locationEnabled = UserInfoStore.Holder.INSTANCE.isLocationServiceState();
                    // Editor.commit writes synchronously after each putString, so every value is
                    // on disk before the next one is set.
                    UserInfoStore.Holder.INSTANCE.editor.putString("driverId", info.driverId);
                    UserInfoStore.Holder.INSTANCE.editor.commit();
                    UserInfoStore.Holder.INSTANCE.setIssound(info.issound);
                    UserInfoStore.Holder.INSTANCE.editor.putString("vehicleId", info.carId);
                    UserInfoStore.Holder.INSTANCE.editor.commit();
                    UserInfoStore.Holder.INSTANCE.editor.putString("vehicleNumber", info.vehiclenum);
                    UserInfoStore.Holder.INSTANCE.editor.commit();
                    UserInfoStore.Holder.INSTANCE.editor.putString("dispatchNumber", info.dispatchno);
                    UserInfoStore.Holder.INSTANCE.editor.commit();
                    UserInfoStore.Holder.INSTANCE.editor.putString("userName", info.name);
                    UserInfoStore.Holder.INSTANCE.editor.commit();
                    UserInfoStore.Holder.INSTANCE.setKeyCarTingYunMsg(info.carmessage);
                    UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunMsg(info.drivermessage);
                    UserInfoStore.Holder.INSTANCE.setKeyCarTingYunState(info.driverCarstatus);
                    UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunState(info.driverstatus);
                    UserInfoStore.Holder.INSTANCE.setDriverAuthStatus(info.driverVerify);
                    UserInfoStore.Holder.INSTANCE.setVehicleAuthStatus(info.driverCarVerify);
                    UserInfoStore.Holder.INSTANCE.setBankCardState(info.isPassed);
                    UserInfoStore.Holder.INSTANCE.setKeyXarId(info.carId);
                    UserInfoStore.Holder.INSTANCE.setCarrierStatus(info.carrierstatus);
                    // driverCapital may be absent; the stored amount is then left as it was.
                    if (info.driverCapital != null) {
                        UserInfoStore.Holder.INSTANCE.setDaifuMoney(info.driverCapital.recelveprice);
                    }

                    //如果开启了定位，将定位服务设置恢复
                    if (locationEnabled) {
                        statusNotifier = new WorkServiceDaemon();
                        statusNotifier.toggleJobAlarm(true);
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
            }
        });
    }

    /**
     * 申请摄像权限
     */
    public void requestCameraPermission() {
        //node:权限申请
        final PermissionHelper helper = new PermissionHelper();
        // A plain denial asks again at once; a permanent denial shows a tip instead; a grant needs
        // no action here.
        helper.request(this, Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void onDenied() {
                helper.requestPermission(MainActivity.this, Manifest.permission.CAMERA);
            }

            @Override
            public void onDeniedForever() {
                helper.showPermissionTip(MainActivity.this, Manifest.permission.CAMERA);
            }

            @Override
            public void onGranted() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 is the scan result; result_type 1 carries decoded text, and 2 means the
        // scan failed.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_data");
                        try {
                            // The pipe is escaped because split takes a regex; text with more than
                            // three parts, such as "a|c|r|n", opens FollowActivity with c, r and n
                            // as consignor id, role id and name.
                            String[] split = result.split("\\|");
                            if (split.length > 3) {
                                bundle.putString("follow_consignorid", split[1]);
                                bundle.putString("follow_roleid", split[2]);
                                bundle.putString("follow_consignorname", split[3]);
                                openActivity(FollowActivity.class, bundle);

                            } else {
                                // Otherwise the text is decoded, its first character is dropped
                                // and the rest must be all digits, e.g. "X123" gives "123"; the
                                // full decoded string, not the suffix, is passed as orderId.
                                String qrCode = app.share.data.codec.ShareCodeUtils.decode(result);
                                String orderId = qrCode.substring(1);
                                String regex = "[0-9]*";
                                // [0-9]* also matches an empty string, which is why emptiness is
                                // checked first.
                                if (!TextUtils.isEmpty(orderId) && Pattern.compile(regex).matcher(orderId).matches()) {
                                    bundle.putString("orderId", qrCode);
                                    openActivity(GoodsDetailActivity.class, bundle);
                                } else {
                                    AndroidUtils.showToast("请扫描正确的二维码");
                                }
                            }
                        } catch (Exception pe) {
                            pe.printStackTrace();
                            AndroidUtils.showToast("解析二维码失败");
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        AndroidUtils.showToast("解析二维码失败");
                    }
                }
            }
        }
    }

    /**
     * Time of the back press that started the exit window; 0 makes the first press always show the
     * toast.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // When the page captured by onLoaded takes the back press (closes its open panel), nothing more happens.
        if (currentPage != null && currentPage.onBackPressed()) {
            return;
        }
        // The window is 2000 ms: a press at 10000 then at 11500 differs by 1500, so the second
        // press exits, while a gap over 2000 restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            AndroidUtils.showToast("再按一次退出程序");
        } else {
            finish();
            // After finishing, the home screen is launched so the app goes to the background
            // instead of showing whatever activity lies below.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);

        }
    }

    @Override

    public void onEvent(EventMessage message) {
        super.onEvent(message);
        // cases are ordinals of the event type
        switch (EventType.fromOrdinal(message.type).ordinal()) {
            case 3:
                // Case 3 re-registers the phone as the push alias.
                JPushInterface.setAlias(this, 1, UserInfoStore.Holder.INSTANCE.getPhone());
                break;
            case 4:
                String phone = UserInfoStore.Holder.INSTANCE.getPhone();
                // Case 4 sets the phone as the only tag; case 11 opens tab 2, and case 23 opens
                // the last tab.
                HashSet<String> tags = new LinkedHashSet<>();
                tags.add(phone);
                JPushInterface.setTags(MainActivity.this, 0, tags);
                break;

            case 11:
                mViewPager.setCurrentItem(2);
                break;

            case 23:
                int positions = fragments.size() - 1;
                mViewPager.setCurrentItem(positions);
                break;


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is routed to onBackPressed and consumed, so the default handling does not
        // also finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to 3, which routes to handleIntent; 4 restarts from
        // SplashActivity and closes this screen.
        int type = intent.getIntExtra("KEY_HOME_ACTION", 3);
        switch (type) {
            case 3:
                handleIntent(intent);
                break;
            case 4:
                openActivity(SplashActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //主动拉取状态
        fetchUserInfo();
        //检查更新时间
        long latestCheckTimeStamp = UserInfoStore.Holder.INSTANCE.preferences.getLong("maintime", 0L);
        // 14400000 ms is 4 hours; the timestamp is saved before the check starts, so a failed
        // check also waits 4 hours.
        if ((System.currentTimeMillis() - latestCheckTimeStamp) > 14400000L) {
            UserInfoStore.Holder.INSTANCE.editor.putLong("maintime", System.currentTimeMillis());
            UserInfoStore.Holder.INSTANCE.editor.commit();
            new DriverCheckUpdate().checkUpdate(this, new MainDownloadCallback(this));
        }
    }

    @Override
    public BaseFragment createFragment() {
        // Returns null for the fragment hook; the pages come from the fragments list instead.
        return null;
    }

    public boolean isTransparentStatus() {
        // Keeps the status bar non-transparent for this screen.
        return false;
    }

    /**
     * 处理跳转消息数据
     *
     * @param intent 通知打开带上的意图参数
     */
    public final void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Intents without extras or without a type are ignored.
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        String type = bundle.getString("type");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Type "1" with a billno opens goods detail, and type "2" with a dispatchNo opens order
        // detail; the whole bundle is forwarded in both cases.
        if (type.equals("1")) {
            String alertDetailId = bundle.getString("billno");
            if (!TextUtils.isEmpty(alertDetailId)) {
                openActivity(GoodsDetailActivity.class, bundle);
            }
        } else if (type.equals("2")) {
            String alertDetailId = bundle.getString("dispatchNo");
            if (!TextUtils.isEmpty(alertDetailId)) {
                openActivity(OrderDetailActivity.class, bundle);
            }
        }

    }

    @Override
    public String getTitleText() {
        // initViews and switchTab set the visible title from the tab titles.
        return "扫一扫";
    }


    @Override
    public BaseView createView() {
        // Returns null for the view hook; no BaseView is created through it.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null for the presenter hook; no presenter is created through it.
        return null;
    }


    /**
     * Super is skipped on purpose, so nothing is written into outState for this activity or its
     * fragments.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onLoaded(BaseFragment baseFragment) {
        // A null model is ignored, and the previously captured currentPage is kept.
        if (baseFragment != null) {
            currentPage = baseFragment;
        }
    }

    /**
     * 切换Tab：最后一个Tab刷新页面，其他Tab更新标题
     */
    public static void switchTab(MainActivity activity, int position) {
        // The last tab (with its own header) hides the title bar instead of changing the title.
        if (position == activity.fragments.size() - 1) {
            activity.titleBar.setVisibility(View.GONE);
        } else {
            activity.titleBar.setVisibility(View.VISIBLE);
            String[] titles = activity.getResources().getStringArray(R.array.array_main_tabs);
            // With four fragments only positions 0 to 2 reach this branch, since the last position
            // hides the title bar.
            if (position <= titles.length) {
                activity.titleBar.titleTextView.setText(titles[position]);
            }
        }
    }

    public static void uploadLocation(Context context, int locationType) {
        // Stays empty for locationType 2, so that upload carries no dispatch number.
        String dispatchNo = "";
        if (locationUploader == null) {
            locationUploader = new RequestHelper<>();
        }

        String vehicleNo = UserInfoStore.Holder.INSTANCE.preferences.getString("vehicleNumber", "");
        if(locationType!=2){
            dispatchNo = UserInfoStore.Holder.INSTANCE.preferences.getString("dispatchNumber", "");
        }


        GpsBean gcj02ToWGS84 = CoordinateConverter.gcjToWgs(currentLatitude, currentLongitude);
        // Degrees are scaled by 600000 and truncated toward zero, e.g. 30.5 becomes 18300000; even
        // 180 degrees (108000000) fits in an int.
        String latitude = "" + (new Double(gcj02ToWGS84.getWgLat() * 600000.0).intValue());
        String longitude = "" + (new Double(gcj02ToWGS84.getWgLon() * 600000.0).intValue());

        VehicleLocationInfo vehicleLocationInfo = new VehicleLocationInfo();
        vehicleLocationInfo.dispatchno = dispatchNo;
        vehicleLocationInfo.lat = latitude;
        vehicleLocationInfo.lon = longitude;
        vehicleLocationInfo.vclN = vehicleNo;
        vehicleLocationInfo.description = description;
        vehicleLocationInfo.province = province;
        vehicleLocationInfo.city = city;
        vehicleLocationInfo.area = area;
        // Retrofit builds a new ApiService proxy on each upload.
        ApiService apiService = RetrofitManager.getInstance().retrofit.create(ApiService.class);
        // Sent through the shared static helper with the caller's context; neither outcome changes
        // any state here.
        locationUploader.request(context, false, apiService.saveLocation(vehicleLocationInfo), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                CommonResponse commonResponse = (CommonResponse) result;
                String msg = commonResponse.getMsg();
            }

            @Override
            public void onError(ApiError error) {

            }
        });
    }


}
