/*
 * Shows the security settings screen, loads stored preferences into its switches and attaches a
 * listener object to each switch. initViews sets the title, hides the test-settings block and
 * shows the stored upload interval. It also draws the push and location switch images from stored
 * state and selects the sound tab from the "issound" preference. Each listener is constructed with
 * this activity, and the public fields give those objects access to views and state.
 * updateSoundSetting sends the inverse of the current sound state to the server and leaves the
 * response to SoundSwitchCallback.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.TabSwitchView;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.api.ApiService;
import app.account.WorkServiceDaemon;
import app.network.request.BatchRequest;
import app.welrarel.listener.LocationSwitchClickListener;
import app.welrarel.listener.PersonalPushClickListener;
import app.welrarel.listener.SecurityCreatePlateTabListener;
import app.welrarel.listener.SecurityLoginVerifyTabListener;
import app.welrarel.listener.SecurityScanRoadTabListener;
import app.welrarel.listener.VehicleAuthStatusTabListener;
import app.welrarel.listener.DriverAuthStatusTabListener;
import app.welrarel.listener.UploadLocationTabListener;
import app.welrarel.listener.SoundTabListener;
import app.welrarel.listener.AuthStatusTabListener;
import app.welrarel.listener.SecuritySkipRegisterTabListener;
import app.welrarel.listener.SignatureStatusTabListener;
import app.welrarel.listener.SecurityVehicleLocationTabListener;
import app.welrarel.listener.BankAuthStatusTabListener;
import app.welrarel.listener.SoundSwitchCallback;
import app.prefs.UserInfoStore;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.net.RetrofitManager;

import java.util.HashMap;

/**
 * 安全设置
 */
public class SecuritySettingsActivity extends BaseActivity {

    @BindView(R.id.activity_security_settings_testSettingLinearLayout)
    public LinearLayout testSettingLinearLayout;
    @BindView(R.id.activity_security_settings_createTestPlateNumberTabSwitchView)
    public TabSwitchView createTestPlateNumberTabSwitchView;//测试车牌号设置
    @BindView(R.id.activity_security_settings_skipRegisterTabSwitchView)
    public TabSwitchView skipRegisterTabSwitchView;//开启跳过注册
    @BindView(R.id.activity_security_settings_openScanRoadTabSwitchView)
    public TabSwitchView openScanRoadTabSwitchView;
    @BindView(R.id.activity_security_settings_loginVerifyTabSwitchView)
    public TabSwitchView loginVerifyTabSwitchView;//登录认证
    @BindView(R.id.activity_security_settings_vehicleLocationTabSwitchView)
    public TabSwitchView vehicleLocationTabSwitchView;//车辆轨迹上传
    @BindView(R.id.activity_security_settings_uploadTimeInputItemView)
    public InputItemView vehicleTimeInputItemView;//车辆坐标上传时间输入框

    @BindView(R.id.activity_security_settings_authStatusTabSwitchView)
    public TabSwitchView authStatusTabSwitchView;//认证状态
    @BindView(R.id.activity_security_settings_authStatusLinearLayout)
    public LinearLayout authStatusLinearLayout;
    @BindView(R.id.activity_security_settings_driverAuthStatusTabSwitchView)
    public TabSwitchView driverAuthStatusTabSwitchView;//证件上传
    @BindView(R.id.activity_security_settings_vehicleAuthStatusTabSwitchView)
    public TabSwitchView vehicleAuthStatusTabSwitchView;//车辆上传
    @BindView(R.id.activity_security_settings_bankAuthStatusTabSwitchView)
    public TabSwitchView bankAuthStatusTabSwitchView;//银行卡上传
    @BindView(R.id.activity_security_settings_signatureStatusTabSwitchView)
    public TabSwitchView signatureStatusTabSwitchView;//签字上传

    @BindView(R.id.activity_security_setting_personalPushSwitchLinearLayout)
    public LinearLayout mPersonalPushSwitchLinearLayout;//个人中心消息推送
    @BindView(R.id.activity_security_setting_personalPushSwitchImageView)
    public ImageView mPersonalPushSwitchImageView;
    @BindView(R.id.activity_security_settings_uploadLocationTabSwitchView)
    public TabSwitchView uploadLocationTabSwitchView;//上传坐标位置
    @BindView(R.id.activity_security_setting_locationSwitchLinearLayout)
    public LinearLayout mLocationSwitchLinearLayout;
    @BindView(R.id.activity_security_setting_locationSwitchImageView)
    public ImageView mLocationSwitchImageView;
    @BindView(R.id.tsv_close_sound)
    public TabSwitchView tsv_close_sound;//语音播报


    /**
     * Loaded from the "personalPushStatus" preference in initViews, defaulting to false. It
     * decides which switch image is drawn.
     */
    public boolean personalPushStatus;//推送
    /**
     * Taken from UserInfoStore's location service state when the screen is built.
     */
    public boolean locationSwitchStatus;//坐标
    /**
     * A "0"/"1" string copied from the "issound" preference. updateSoundSetting reads it to choose
     * the value to send.
     */
    public String soundStatus; //语音播报

    /**
     * Created anew on every initViews call and kept so other code holding the activity can reach
     * it.
     */
    public WorkServiceDaemon userSettingsHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_settings;
    }

    @Override
    public void initViews() {
        // The title bar may have no title view, so the title is set only when one exists.
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("安全设置");
        }
        userSettingsHelper = new WorkServiceDaemon();

        // The test settings block is always hidden on this screen, so its switches are bound and
        // given listeners but never shown.
        testSettingLinearLayout.setVisibility(View.GONE);

        // Falls back to 300 when no "intervalTime" is stored. The int is turned into text by
        // string concatenation, for example 300 becomes "300".
        int interval = UserInfoStore.Holder.INSTANCE.preferences.getInt("intervalTime", 300);
        vehicleTimeInputItemView.setContent(interval + "");

        //推送
        personalPushStatus = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("personalPushStatus", false);
        // Only the background image changes. The switch has no checked state of its own, and
        // personalPushStatus holds the value.
        if (personalPushStatus) {
            mPersonalPushSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_on);
        } else {
            mPersonalPushSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_off);
        }

        //坐标
        locationSwitchStatus = UserInfoStore.Holder.INSTANCE.isLocationServiceState();
        if (locationSwitchStatus) {
            mLocationSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_on);
        } else {
            mLocationSwitchImageView.setBackgroundResource(R.mipmap.icon_switch_off);
        }

        //语音播报
        soundStatus = UserInfoStore.Holder.INSTANCE.preferences.getString("issound", "0");
        // Only the exact string "1" selects tab 1. "0", a missing key (default "0") or any other
        // value selects tab 0.
        if ("1".equals(soundStatus)) {
            tsv_close_sound.setSelectedTab(1);
        } else {
            tsv_close_sound.setSelectedTab(0);
        }

        // Listeners are attached after the initial tab selections above. How each listener class
        // handles a change, and whether setSelectedTab reports one, is decided by those classes
        // and TabSwitchView.
        uploadLocationTabSwitchView.setOnTabCheckedChangeListener(new UploadLocationTabListener(this));
        createTestPlateNumberTabSwitchView.setOnTabCheckedChangeListener(new SecurityCreatePlateTabListener(this));
        skipRegisterTabSwitchView.setOnTabCheckedChangeListener(new SecuritySkipRegisterTabListener(this));
        openScanRoadTabSwitchView.setOnTabCheckedChangeListener(new SecurityScanRoadTabListener(this));
        loginVerifyTabSwitchView.setOnTabCheckedChangeListener(new SecurityLoginVerifyTabListener(this));
        vehicleLocationTabSwitchView.setOnTabCheckedChangeListener(new SecurityVehicleLocationTabListener(this));
        authStatusTabSwitchView.setOnTabCheckedChangeListener(new AuthStatusTabListener(this));
        driverAuthStatusTabSwitchView.setOnTabCheckedChangeListener(new DriverAuthStatusTabListener(this));
        vehicleAuthStatusTabSwitchView.setOnTabCheckedChangeListener(new VehicleAuthStatusTabListener(this));
        bankAuthStatusTabSwitchView.setOnTabCheckedChangeListener(new BankAuthStatusTabListener(this));
        signatureStatusTabSwitchView.setOnTabCheckedChangeListener(new SignatureStatusTabListener(this));
        // The push and location rows are plain layouts, so they take click listeners instead of
        // tab-change listeners.
        mPersonalPushSwitchLinearLayout.setOnClickListener(new PersonalPushClickListener(this));
        //语音播报
        tsv_close_sound.setOnTabCheckedChangeListener(new SoundTabListener(this));

        mLocationSwitchLinearLayout.setOnClickListener(new LocationSwitchClickListener(this));
    } //initViews

    /**
     * Static and given the activity explicitly, so listener classes can call it with the activity
     * they hold.
     */
    public static void updateSoundSetting(SecuritySettingsActivity activity) {
        RequestHelper requestHelper = new BatchRequest();
        HashMap<String, String> map = new HashMap<String, String>();
        // The request is keyed by the stored driver id together with the new flag value.
        map.put("id", UserInfoStore.Holder.INSTANCE.getDriverId());
        // toggles the current sound setting
        if ("1".equals(activity.soundStatus)) {
            map.put("issound", "0");
        } else {
            map.put("issound", "1");
        }
        // Sent through a new BatchRequest bound to the activity's lifecycle, with the result
        // handed to SoundSwitchCallback.
        requestHelper.request(activity, RetrofitManager.getInstance().retrofit.create(ApiService.class).updateIsSoundById(map), new SoundSwitchCallback(activity), activity.bindToLifecycle(), false, true);

    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
