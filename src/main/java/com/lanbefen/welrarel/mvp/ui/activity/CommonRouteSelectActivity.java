/*
 * Region picker screen: it registers itself as the PlaceSelectView listener, and when a set of
 * names is chosen it returns them to the caller and closes. The result carries code 1002 and the
 * extras province, city and area, which CommonRouteAddActivity reads.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;

import butterknife.BindView;

import com.fgs.common.entity.region.AreaInfo;
import com.fgs.common.entity.region.CityInfo;
import com.fgs.common.entity.region.ProvinceInfo;
import com.fgs.common.widget.PlaceSelectView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * 常用路线公共选址界面
 */

public class CommonRouteSelectActivity extends BaseActivity implements PlaceSelectView.OnPlaceConditionSelectListener{

    @BindView(R.id.activity_common_route_select_placeSelectView)
    public PlaceSelectView mPlaceSelectView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_route_select;//布局LayoutId
    }

    @Override
    public void initViews() {
        // Without this registration no pick is ever returned to the caller.
        mPlaceSelectView.setOnPlaceConditionSelectListener(this);
    }

    @Override
    public String getTitleText() {
        return "请选择";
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
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void onPlaceSelected(ProvinceInfo providerInfo, CityInfo cityInfo, AreaInfo areaInfo) {
    }

    @Override
    public void onNameSelected(String province,String city,String area) {
        // 选择地址
        Intent intent = getIntent();
        // The names are put on this activity's own launch intent, which is then returned as the
        // result data.
        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("area",area);

        setResult(1002,intent);
        finish();
    }
}
