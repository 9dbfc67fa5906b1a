/*
 * Screen for creating or editing one saved route between two regions. It starts either from a
 * route passed in the intent or from a new one tagged with the current driver id. It fills the
 * start and end from region picks returned by CommonRouteSelectActivity and shows each one as a
 * comma-joined address. The generated binding sends the save through CommonRoutePresenter, and the
 * screen closes when onRouteSaved() is called.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.driver.contract.UploadView;
import app.driver.presenter.CommonRoutePresenter;
import app.prefs.UserInfoStore;

import java.util.List;

/**
 * 添加常用路线Activity
 */

public class CommonRouteAddActivity extends BaseActivity implements UploadView {

    @BindView(R.id.activity_common_route_add_startTextView)
    public TextView mStartTextView;

    @BindView(R.id.activity_common_route_add_endTextView)
    public TextView mEndTextView;

    /**
     * Route being edited; initViews() leaves it non-null, onActivityResult writes picked regions
     * into it, and the binding's confirm handler sends it as is.
     */
    public CommonRouteInfo routeInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_route_add;//布局LayoutId
    }

    @Override
    public void initViews() {
        Bundle extras = getIntent().getExtras();
        // A route passed under "routeInfo" means edit mode; without extras, routeInfo stays null
        // and a new route is built below.
        if (extras != null && !extras.isEmpty()) {
            routeInfo = extras.getParcelable("routeInfo");
        }


        if (routeInfo == null) {
            TextView titleTextView = titleBar.titleTextView;
            if (titleTextView != null) {
                titleTextView.setText("添加路线");
            }

            routeInfo = new CommonRouteInfo();
            // New routes are attributed to the driver id held in UserInfoStore.
            routeInfo.driverid = UserInfoStore.Holder.INSTANCE.getDriverId();

        } else {
            TextView titleTextView = titleBar.titleTextView;
            if (titleTextView != null) {
                titleTextView.setText("编辑路线");
            }

            // In edit mode the labels are filled from the stored route, so the confirm check for
            // non-empty labels passes without picking again.
            mStartTextView.setText(formatAddress(routeInfo.beginprovince,routeInfo.begincity,routeInfo.begincounty));
            mEndTextView.setText(formatAddress(routeInfo.endprovince,routeInfo.endcity,routeInfo.endcounty));
        }
        // Status is set to "0" in both modes, so an edited route is also sent with istatus "0".
        routeInfo.istatus = "0";//状态


    }

    @Override
    public BasePresenter createPresenter() {
        return new CommonRoutePresenter();
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    /****
     *
     * @param requestCode 0 启运 1 到达
     * @param resultCode 1002地址选择列表回传
     * @param data 数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode says which end was picked: 0 from the start picker and 1 from the end
        // picker, as set in the binding; 1002 is the result code CommonRouteSelectActivity sets.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1002 && data != null) {
            String province   = data.getStringExtra("province");
            String city       = data.getStringExtra("city");
            String area       = data.getStringExtra("area");

            // The picker's 全省 and 全市 choices are stored as empty strings so formatAddress leaves
            // them out; for example, province "P", city "全省", area "" is stored as ("P", "", "")
            // and displayed as "P".
            if (!TextUtils.isEmpty(city) && city.equals("全省")) {
                city = "";
            }
            if (!TextUtils.isEmpty(area) && area.equals("全市")) {
                area = "";
            }

            routeInfo.beginprovince = province;
            routeInfo.begincity     = city;
            routeInfo.begincounty   = area;

            mStartTextView.setText(formatAddress(province,city,area));
        }

        // Same normalisation as the start branch, but the values go into the end fields and the
        // end label.
        if (requestCode == 1 && resultCode == 1002) {
            String province   = data.getStringExtra("province");
            String city       = data.getStringExtra("city");
            String area       = data.getStringExtra("area");

            if (!TextUtils.isEmpty(city) && city.equals("全省")) {
                city = "";
            }
            if (!TextUtils.isEmpty(area) && area.equals("全市")) {
                area = "";
            }

            routeInfo.endprovince = province;
            routeInfo.endcity     = city;
            routeInfo.endcounty   = area;

            mEndTextView.setText(formatAddress(province,city,area));
        }
    }

    /**
     * 格式化字符串
     * @param province 省
     * @param city 市
     * @param area 区
     */
    public final String formatAddress(String province,String city,String area) {

        // Without a province the result is empty whatever city and area hold, and the binding's
        // confirm handler treats an empty label as no selection.
        if (TextUtils.isEmpty(province)) {
            return "";
        }

        StringBuilder sb = new StringBuilder(province);

        if (!TextUtils.isEmpty(city)) {
            // Parts are joined with a full-width comma and empty parts are skipped; for example,
            // ("P", "", "A") gives "P，A".
            sb.append("，" + city);
        }

        if (!TextUtils.isEmpty(area)) {
            sb.append("，" + area);
        }

        return sb.toString();
    }


    @Override
    public void onRouteSaved() {
        // A saved route closes the screen.
        finish();
    }

    /**
     * These UploadView callbacks do nothing on this screen.
     */
    @Override
    public void showRouteList(List routes) {

    }

    @Override
    public void showRouteEmpty() {

    }

    @Override
    public void onPageChanged(int page, int pageSize) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows a string resource through BaseActivity.showMessage; the binding's confirm checks call
     * it.
     */
    public void showTip(int resId) {
        showMessage(getString(resId));
    }
}
