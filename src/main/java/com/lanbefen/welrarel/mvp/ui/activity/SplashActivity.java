/*
 * Splash screen that holds back third-party SDK setup until the user has agreed to the privacy
 * policy, and then chooses between an update check and the skip countdown. initViews reads the
 * stored "isAgree" flag. If it is set, initViews runs initThirdPartySdks and then
 * checkNetworkAndUpdate; otherwise it shows an AgreementDialog with a SplashCallback built on this
 * activity. The static runInitThirdPartySdks and runStartSkipCountdown let code outside the class
 * trigger the two final instance steps. Leaving the splash is handled by the skip view's click
 * handler in the binding class.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.fgs.common.application.CommonApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.application.MyApplication;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.update.DriverCheckUpdate;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.core.config.AppConfig;
import app.ui.dialog.AgreementDialog;
import app.android.util.AndroidUtils;
import app.common.core.util.SkipCountdownTimer;
import app.welrarel.listener.SplashCallback;
import app.welrarel.listener.SplashUpdateCallback;
import app.location.BaiduLocationHelper;
import app.location.LocationServiceProvider;
import app.prefs.UserInfoStore;

import java.util.Random;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.activity_splash_bgImageView)
    public ImageView bgImageView;

    @BindView(R.id.activity_splash_skipTextView)
    public TextView skipTextView;

    @BindView(R.id.activity_splash_downloadProgressTextView)
    public TextView downloadProgressTextView;
    //下载进度框

    public SkipCountdownTimer skipCountdownTimer;

    public static void runInitThirdPartySdks(SplashActivity activity) {
        activity.initThirdPartySdks();
    }

    public static void runStartSkipCountdown(SplashActivity activity) {
        activity.startSkipCountdown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base
        // activity's onCreate runs.
        AppConfig.getInstance().mode = 2;
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {

        return null;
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
    public void initViews() {
        //隐私政策逻辑
        UserInfoStore userInfo = UserInfoStore.Holder.INSTANCE;
        // A missing key counts as not agreed, so on a fresh install the agreement dialog is shown
        // and no SDK is initialised yet.
        boolean isAgree = userInfo.preferences.getBoolean("isAgree", false);
        if(isAgree)
        {
            initThirdPartySdks();
            checkNetworkAndUpdate();
        }
        else
        {
            AgreementDialog dialog = new AgreementDialog(this,new SplashCallback(this));
            dialog.show();
        }
    }

    public final void initThirdPartySdks() {
        // Privacy consent is set before initialize, and LocationClient's consent before
        // BaiduLocationHelper is created. Keep this order when adding SDK calls.
        SDKInitializer.setAgreePrivacy(CommonApplication.getContext(), true);
        SDKInitializer.initialize(CommonApplication.getContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        LocationServiceProvider locationServiceProvider = LocationServiceProvider.InstanceHolder.instance;
        LocationClient.setAgreePrivacy(true);
        locationServiceProvider.service = new BaiduLocationHelper();
        MyApplication myApplication = ((MyApplication) getApplication());
        // The client is stored on MyApplication.weiXinApi and registered with the id from
        // R.string.wx_id, so other code can reach it through the application object.
        IWXAPI weiXinApi = myApplication.weiXinApi = WXAPIFactory.createWXAPI(this, null);
        weiXinApi.registerApp(getResources().getString(R.string.wx_id));
        //记录手机信息
        StringBuilder builder = new StringBuilder();
        // Builds a record in which every field, including the last, ends with a semicolon:
        // brand;model;release;versionName;onePhone;. The record is rebuilt and saved as
        // "phoneInfo" on every call.
        builder.append(Build.BRAND).append(";");
        builder.append(Build.MODEL).append(";");
        builder.append(Build.VERSION.RELEASE).append(";");
        builder.append(AndroidUtils.getAppVersionName(getApplicationContext())).append(";");
        //唯一标识
        UserInfoStore phoneInfoStore = UserInfoStore.Holder.INSTANCE;
        String onePhone = phoneInfoStore.preferences.getString("onePhone", "");
        if(TextUtils.isEmpty(onePhone))
        {
            // Generated once and then reused from preferences. It is the current milliseconds
            // followed by a random 0–9999 without padding; for example 123456 and 42 give
            // "12345642".
            onePhone = String.valueOf(System.currentTimeMillis()) + new Random().nextInt(10000);
            phoneInfoStore.editor.putString("onePhone", onePhone);
            phoneInfoStore.editor.commit();
        }
        builder.append(onePhone).append(";");
        phoneInfoStore.editor.putString("phoneInfo", builder.toString());
        phoneInfoStore.editor.commit();
    }

    public final void startSkipCountdown() {
        // Without a bound view no timer is created, so skipCountdownTimer stays null.
        if (null == this.skipTextView) return;
        skipCountdownTimer = new SkipCountdownTimer(this.skipTextView,1100, 1000);
        skipCountdownTimer.start();
        this.skipTextView.setVisibility(View.GONE);
    }

    /**
     * Both checks must pass. First, some entry in getAllNetworkInfo must be CONNECTED; then the
     * active network must be connected as well. Only then does the update check run with a
     * SplashUpdateCallback. In every other case, including an exception in the second check, the
     * skip countdown starts directly.
     */
    public final void checkNetworkAndUpdate() {
        // 检测网络状况
        boolean available = false;
        ConnectivityManager manager = (ConnectivityManager)
                CommonApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo info : allNetworkInfo) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        available = true;
                        break;
                    }
                }
            }
        }
        if (available) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        CommonApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Reset so that, from here on, the result depends only on the active network.
                available = false;
                if (connectivityManager != null) {
                    // 获取网络信息
                    NetworkInfo networkInfo =
                            connectivityManager.getActiveNetworkInfo();
                    // 是否可连接
                    if (networkInfo != null &&
                            networkInfo.isConnected()) {
                        NetworkInfo.State state = networkInfo.getState();
                        if (state == NetworkInfo.State.CONNECTED) {
                            // 可访问
                            available = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                available = false;
            }
        }
        if (available) {
            new DriverCheckUpdate().checkUpdate(this, new SplashUpdateCallback(this));
            return;
        }
        startSkipCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null when startSkipCountdown never created a timer, for example when the update path was
        // taken or the view was not bound.
        if (null != skipCountdownTimer) {
            skipCountdownTimer.cancel();
        }
    }

    @Override
    public boolean isSwipeBackEnabled(){
        // Returns false so that this screen cannot be swiped back.
        return false;
    }
}
