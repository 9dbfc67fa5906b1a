/*
 * Connects MineFragment to its inflated layout: the constructor looks up each required view,
 * stores it in the fragment's public fields and attaches debounced click handlers, and unbind
 * undoes all of it. The constructor must run once on the inflated root before the fragment uses
 * any view field, and unbind must run once afterwards; a second unbind throws. Clicks open
 * activities through target.openActivity, ask for storage and camera permissions from the avatar,
 * show a logout confirmation, or choose between the vehicle list and vehicle verification based on
 * target.userInfo. The clickable views are kept in fields here so that unbind can remove their
 * listeners.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.CapitalAccountActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SecuritySettingsActivity;
import com.lanbefen.welrarel.mvp.ui.activity.VehicleListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawListActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawRecordsActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import app.common.base.permission.PermissionHelper;
import app.ui.main.CameraPermissionListener;
import app.ui.main.MineFragmentClickListener;
import app.ui.main.StoragePermissionListener;

import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks this binding as already released.
     */
    public MineFragment target;
    public View driverVerifyView;

    public View logoutView;

    public View securitySettingView;

    public View capitalDetailView;

    public View headView;

    public View withdrawView;

    public View withdrawRecordView;

    public View vehicleVerifyView;

    /**
     * source is the inflated root. findRequiredViewAsType throws if an id is missing or the view
     * has another type, so a layout without a matching id fails here at bind time.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_mine_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_nameTextView, "field 'mNameTextView'", TextView.class);
        target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_phoneTextView, "field 'mPhoneTextView'", TextView.class);
        // Found once as a plain View, so the same object can be cast into mHeadImageView and also
        // given the click listener.
        headView = Utils.findRequiredView(source, R.id.fragment_mine_headImageView, "field 'mHeadImageView' and method 'changeHead'");
        target.mHeadImageView = Utils.castView(headView, R.id.fragment_mine_headImageView, "field 'mHeadImageView'", RadiusImageView.class);
        // DebouncingOnClickListener filters rapid repeated taps, so a double tap starts one
        // permission flow rather than two.
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // One PermissionHelper serves both requests and is handed to each listener. The
                // camera request is issued straight after the storage one, without waiting for its
                // answer.
                PermissionHelper permissionHelper = new PermissionHelper();
                permissionHelper.request(target.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                        new StoragePermissionListener(target, permissionHelper));
                permissionHelper.request(target.getContext(), "android.permission.CAMERA",
                        new CameraPermissionListener(target, permissionHelper));
            }
        });
        target.mVehicleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_vehicleTextView, "field 'mVehicleTextView'", TextView.class);
        target.mDriverVerifyStatusImageView = Utils.findRequiredViewAsType(source, R.id.layout_driver_info_driverVerifyStatusImageView, "field 'mDriverVerifyStatusImageView'", ImageView.class);
        target.mVehicleVerifyStatusImageView = Utils.findRequiredViewAsType(source, R.id.layout_driver_info_vehicleVerifyStatusImageView, "field 'mVehicleVerifyStatusImageView'", ImageView.class);
        target.mAuthStatusView = Utils.findRequiredViewAsType(source, R.id.layout_driver_info_authStatusView, "field 'mAuthStatusView'", AuthStatusView.class);
        target.fragment_mine_distanceTextView=Utils.findRequiredViewAsType(source, R.id.fragment_mine_distanceTextView, "field 'fragment_mine_distanceTextView'", TextView.class);
        target.mReceivedTextView = Utils.findRequiredViewAsType(source, R.id.layout_capital_receivedTextView, "field 'mReceivedTextView'", TextView.class);
        target.mUnPayedTextView = Utils.findRequiredViewAsType(source, R.id.layout_capital_unPayedTextView, "field 'mUnPayedTextView'", TextView.class);
        target.mUnSettledTextView = Utils.findRequiredViewAsType(source, R.id.layout_capital_unSettledTextView, "field 'mUnSettledTextView'", TextView.class);
        target.mSettingItemViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_mine_settingItemViewRecyclerView, "field 'mSettingItemViewRecyclerView'", RecyclerView.class);
        // The logout button has no field in the fragment; it is kept here so unbind can detach its
        // listener.
        logoutView = Utils.findRequiredView(source, R.id.fragment_mine_logoutButton, "method 'logout'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Tapping only shows a confirmation dialog; logging out happens solely through
                // MineFragmentClickListener.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(target.getContext());
                builder.content("确定要退出吗？");
                builder.positiveText("确定");
                builder.negativeText("取消");
                builder.onPositive(new MineFragmentClickListener(target));
                builder.show();
            }
        });
        // This and the next four navigation views each open one activity, with no extras, through
        // target.openActivity.
        securitySettingView = Utils.findRequiredView(source, R.id.fragment_mine_securitySettingItemView, "method 'securitySetting'");
        securitySettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openActivity(SecuritySettingsActivity.class);
            }
        });
        capitalDetailView = Utils.findRequiredView(source, R.id.layout_capital_detailTextView, "method 'capitalDetail'");
        capitalDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openActivity(CapitalAccountActivity.class);
            }
        });
        withdrawView = Utils.findRequiredView(source, R.id.layout_capital_withdrawTextView, "method 'withdraw'");
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openActivity(WithdrawListActivity.class);
            }
        });
        withdrawRecordView = Utils.findRequiredView(source, R.id.layout_capital_withdrawRecordTextView, "method 'withdrawRecord'");
        withdrawRecordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openActivity(WithdrawRecordsActivity.class);
            }
        });
        driverVerifyView = Utils.findRequiredView(source, R.id.layout_driver_info_driverVerifyLinearLayout, "method 'driverVerify'");
        driverVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.openActivity(DriverAuthActivity.class);
            }
        });
        vehicleVerifyView = Utils.findRequiredView(source, R.id.layout_driver_info_vehicleVerifyLinearLayout, "method 'vehicleVerify'");
        vehicleVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Verified vehicles open the vehicle list, otherwise the vehicle verification
                UserInfo userInfo = target.userInfo;
                // Any non-zero driverCarVerify counts as verified, so 1 opens VehicleListActivity
                // and 0 opens VehicleAuthActivity. A null userInfo also opens VehicleAuthActivity.
                if (userInfo != null && userInfo.driverCarVerify != 0) {
                    target.openActivity(VehicleListActivity.class);
                } else {
                    target.openActivity(VehicleAuthActivity.class);
                }
            }
        });
    }

    /**
     * Must follow the constructor exactly once. Afterwards the fragment's view fields are null, so
     * fragment code that reaches them sees null.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target null and throws IllegalStateException instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The local copy keeps the fragment reachable for the steps below while the field already
        // marks the binding as released.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mNameTextView = null;
        target.mPhoneTextView = null;
        target.mHeadImageView = null;
        target.mVehicleTextView = null;
        target.mDriverVerifyStatusImageView = null;
        target.mVehicleVerifyStatusImageView = null;
        target.mAuthStatusView = null;
        target.fragment_mine_distanceTextView=null;
        target.mReceivedTextView = null;
        target.mUnPayedTextView = null;
        target.mUnSettledTextView = null;
        target.mSettingItemViewRecyclerView = null;

        // Listeners are removed because each anonymous listener captures target; dropping them and
        // the view references lets the views and the fragment be freed independently.
        headView.setOnClickListener(null);
        headView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        securitySettingView.setOnClickListener(null);
        securitySettingView = null;
        capitalDetailView.setOnClickListener(null);
        capitalDetailView = null;
        withdrawView.setOnClickListener(null);
        withdrawView = null;
        withdrawRecordView.setOnClickListener(null);
        withdrawRecordView = null;
        driverVerifyView.setOnClickListener(null);
        driverVerifyView = null;
        vehicleVerifyView.setOnClickListener(null);
        vehicleVerifyView = null;
    }
}
