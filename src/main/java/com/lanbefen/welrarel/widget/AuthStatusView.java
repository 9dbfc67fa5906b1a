/*
 * A composite status bar that inflates layout_auth_status and shows a message and colour derived
 * from a UserInfo's verify and status fields. The check button sends the user to the auth page
 * that matches the message shown. updateStatus must run first, because the click listener reads
 * the userInfo it stores. setAuthStatus works separately: it sets the shared StateHolder state to
 * ApprovedState or PendingState from the same fields.
 */
package com.lanbefen.welrarel.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.AllAuthInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.VehicleAuthActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;

import app.prefs.UserInfoStore;
import app.driver.module.state.ApprovedState;
import app.driver.module.state.PendingState;
import app.driver.module.state.StateHolder;

/**
 * Description: 认证状态栏
 */
public class AuthStatusView extends LinearLayout {

    public LinearLayout authStatusLayout;
    public TextView contentTextView;
    public TextView checkTextView;
    /**
     * Set only by updateStatus. The click listener and openAllAuthInfo read it.
     */
    public UserInfo userInfo;

    /**
     * When both verifications equal 1, one message is picked by precedence: driver status, then
     * vehicle status, then bank binding (isPassed). Example: driverVerify 1, driverCarVerify 1,
     * driverstatus 1 and driverCarstatus 3 give the vehicle-documents-expired text in red.
     */
    public void updateStatus(UserInfo userInfo){
        this.userInfo = userInfo;
        boolean isAllPass = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("authStatus", false);
        if (userInfo.driverCarVerify == 1 && userInfo.driverVerify == 1) {//已认证
            authStatusLayout.setVisibility(VISIBLE);
            if (userInfo.driverstatus != 1) {
                // Status 3 selects the expired text. Any other value except 1 selects the disabled
                // text.
                contentTextView.setText(userInfo.driverstatus == 3 ? "司机证件过期，不可抢单！" : "司机已经停用，不可抢单！");
                contentTextView.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (userInfo.driverCarstatus != 1) {
                contentTextView.setText(userInfo.driverCarstatus == 3 ? "车辆证件过期，不可抢单！" : "车辆已经停用，不可抢单！");
                contentTextView.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (userInfo.isPassed == 0 || userInfo.isPassed == 2) {
                contentTextView.setText("未绑定银行卡，将无法收款");
                contentTextView.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                // When everything has passed, the bar is hidden. The text set next is not seen,
                // and its colour stays from the previous call.
                authStatusLayout.setVisibility(GONE);
                contentTextView.setText("资料不完整，您还无法接单......");
            }

        }else {
            // A 0 or 2 on either side enters this branch. Pairs with neither side 0 or 2 and not
            // both 1, for example 1 and 3, fall to the outer else.
            if ((userInfo.driverVerify == 2 || userInfo.driverVerify == 0) || (userInfo.driverCarVerify == 2 || userInfo.driverCarVerify == 0)){
                /* 司机证件身份审核  */
                if (userInfo.driverCarVerify == 1 && userInfo.driverVerify == 2){
                    contentTextView.setTextColor(getResources().getColor(R.color.colorOrange));
                    contentTextView.setText("资料审核中，您还无法接单......");
                }else if (userInfo.driverCarVerify == 2 && userInfo.driverVerify == 1){
                    contentTextView.setTextColor(getResources().getColor(R.color.colorOrange));
                    contentTextView.setText("资料审核中，您还无法接单......");
                }else if (userInfo.driverCarVerify == 2 && userInfo.driverVerify == 2){
                    contentTextView.setTextColor(getResources().getColor(R.color.colorOrange));
                    contentTextView.setText("资料审核中，您还无法接单......");
                }else {
                    contentTextView.setTextColor(getResources().getColor(R.color.colorRed));
                    contentTextView.setText("资料不完整，您还无法接单......");
                }
            }else {
                contentTextView.setTextColor(getResources().getColor(R.color.colorRed));
                contentTextView.setText("资料不完整，您还无法接单......");
            }

            // Every unverified case keeps the bar visible.
            authStatusLayout.setVisibility(VISIBLE);
        }

    }

    /**
     * Sets the shared StateHolder state and leaves the views alone. All four fields must equal 1
     * for ApprovedState; any other value gives PendingState. Each call replaces the state with a
     * new object.
     */
    public void setAuthStatus(UserInfo userInfo) {
        boolean isAllPass = UserInfoStore.Holder.INSTANCE.preferences.getBoolean("authStatus", false);
        if (userInfo.driverCarVerify == 1 && userInfo.driverstatus == 1 && userInfo.driverCarstatus == 1 && userInfo.driverVerify == 1) {
            StateHolder.Holder.INSTANCE.state = new ApprovedState();
        }else {
            StateHolder.Holder.INSTANCE.state = new PendingState();
        }
    }

    public AuthStatusView(Context context) {
        this(context, null);
    }

    public AuthStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated without a parent, so the root's XML layout params are dropped;
        // they are set on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_auth_status, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);
        authStatusLayout = (LinearLayout) view.findViewById(R.id.layout_auth_status_authStatusLinearLayout);
        contentTextView = (TextView) view.findViewById(R.id.layout_auth_status_view_contentTextView);
        checkTextView = (TextView) view.findViewById(R.id.layout_auth_status_checkTextView);

        checkTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the userInfo field, which updateStatus sets; a click before that does
                // nothing (openAllAuthInfo skips a null userInfo). The targets follow the same
                // order as the messages: driver page, vehicle page, bank merchant page, and
                // otherwise the all-info page.
                if (userInfo != null && userInfo.driverCarVerify == 1 && userInfo.driverVerify == 1) { //证件全部通过

                    if (userInfo.driverstatus != 1) {
                        if (userInfo != null) {
                            Bundle bundle = new Bundle();
                            // isShow is false only when isPassed is 1. Every target page gets the
                            // same two extras.
                            bundle.putBoolean("isShow", userInfo.isPassed == 1 ? false : true);
                            bundle.putString("id", userInfo.carId);
                            launchActivity(DriverAuthActivity.class, bundle);
                        }
                    } else if (userInfo.driverCarstatus != 1) {
                        if (userInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isShow", userInfo.isPassed == 1 ? false : true);
                            bundle.putString("id", userInfo.carId);
                            launchActivity(VehicleAuthActivity.class, bundle);
                        }
                    } else if (userInfo.isPassed == 0 || userInfo.isPassed == 2) {
                        if (userInfo != null) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isShow", userInfo.isPassed == 1 ? false : true);
                            bundle.putString("id", userInfo.carId);
                            launchActivity(GMMerchantInActivity.class, bundle);
                        }
                    } else {
                        openAllAuthInfo(AuthStatusView.this);
                    }
                }else { //证件信息未通过审核
                    openAllAuthInfo(AuthStatusView.this);
                }
            }
        });
    }

    /**
     * 全部审核资料页面
     */
    public static void openAllAuthInfo(AuthStatusView view) {
        if (view.userInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isShow", view.userInfo.isPassed == 1 ? false : true);
            bundle.putString("id", view.userInfo.carId);
            view.launchActivity(AllAuthInfoActivity.class, bundle);
        }
    }

    /**
     * Starts cls from this view's context, with the entries of extras added to the intent.
     */
    public void launchActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(extras);
        getContext().startActivity(intent);
    }

}
