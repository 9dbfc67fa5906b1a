/*
 * Shows the name of a consignor passed in the launching intent. When the follow image is tapped,
 * it sends a request linking the stored driver id to that consignor and role. initViews creates
 * requestModel, reads the three intent extras and reads the driver id. versionUpdate checks those
 * ids and posts them with a FollowCallback. initViews must run before versionUpdate, because
 * requestModel is created there.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.network.request.BatchRequest;
import app.welrarel.listener.FollowCallback;
import app.prefs.UserInfoStore;

import java.util.HashMap;

public class FollowActivity extends BaseActivity {
    /**
     * Taken from the extra "follow_consignorid"; it is null if that extra is missing, and
     * versionUpdate then rejects the tap.
     */
    public String consignorId;
    @BindView(R.id.tv_name)
    public TextView nameTextView;
    @BindView(R.id.iv_follow)
    public ImageView iv_follow;
    public String driverId;
    public String roleId;
    public BatchRequest requestModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }
    @Override
    public void initViews() {
        if (titleBar.titleTextView != null)
            titleBar.titleTextView.setText("关注货主");
        requestModel = new BatchRequest();
        // The launching intent must carry extras, because getExtras is dereferenced directly.
        Bundle extras = getIntent().getExtras();
        consignorId = extras.getString("follow_consignorid");
        roleId = extras.getString("follow_roleid");
        String consignorName = extras.getString("follow_consignorname");
        nameTextView.setText(consignorName);
        // The driver id comes from the shared user store, not from the intent.
        driverId = UserInfoStore.Holder.INSTANCE.getDriverId();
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
    /**
     * If any of the three ids is empty, it shows a toast and returns. Otherwise the map sends
     * consignorId as roleuserid and roleId as roleinfoid.
     */
    void versionUpdate() {
        if (TextUtils.isEmpty(driverId) || TextUtils.isEmpty(consignorId) || TextUtils.isEmpty(roleId)) {
            AndroidUtils.showToast("二维码有误");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("driverid", driverId);
        map.put("roleuserid", consignorId);
        map.put("roleinfoid", roleId);

        com.trello.rxlifecycle2.LifecycleTransformer lifecycle = bindToLifecycle();
        FollowCallback callback = new FollowCallback(this);
        // FollowCallback receives the result together with this activity.
        requestModel.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverFollowCustomer(map), callback, lifecycle, true, true);
    }
}
