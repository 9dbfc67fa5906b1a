/*
 * Lists goods in a GoodsFragment under a drop-down menu that holds a sort list and a screening
 * panel from GoodsScreenView. Choosing a sort item or confirming a screen writes the choice
 * straight into the fragment's public fields and calls refresh(true) on it. Route extras, when
 * present, preset the fragment's origin and destination fields. A dictionary load of type 5 fills
 * the panel's goods-type list through showDictionaryItems. Back first closes an open menu, and
 * each resume after the first refreshes the fragment with false.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.ScreenInfo;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;
import com.lanbefen.welrarel.mvp.ui.adapter.ListDropDownAdapter;
import com.lanbefen.welrarel.mvp.ui.fragment.GoodsFragment;
import com.lanbefen.welrarel.widget.DropDownMenu;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.driver.contract.DictionaryPresenter;
import app.driver.contract.DictionaryView;
import app.driver.presenter.ListPresenter;
import app.goods.screen.GoodsScreenView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 抢货啊
 */
public class AllocateCargoActivity extends BaseActivity implements DictionaryView
{
    @BindView(R.id.layout_goods_drop_down_menu_dropDownMenu)
    public DropDownMenu mDropDownMenu;
    public String[] sortItems;
    public String[] headerTitles;
    public ListDropDownAdapter dropDownAdapter;
    public GoodsFragment goodsFragment;
    public GoodsScreenView screenPresenter;
    /**
     * 展示页面
     */
    @Override
    public int getLayoutId()
    {
        return R.layout.layout_goods_drop_down_menu;
    }

    @Override
    public void initViews()
    {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("货源列表");
        }

        // headerTitles index 0 is also used as the tab text when the first sort item is chosen.
        sortItems = AndroidUtils.getStringArray(R.array.array_sort);
        headerTitles = AndroidUtils.getStringArray(R.array.array_goods_screen_heads);

        // 排序条件
        final ListView sortListView = new ListView(this);
        sortListView.setDividerHeight(0);
        dropDownAdapter = new ListDropDownAdapter(this, sortItems);
        sortListView.setAdapter(dropDownAdapter);
        // Marks the first sort item as selected before any click; the adapter is redrawn to show
        // it.
        dropDownAdapter.checkItemPosition = 0;//默认选中第一个
        dropDownAdapter.notifyDataSetChanged();
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                dropDownAdapter.checkItemPosition = position;
                dropDownAdapter.notifyDataSetChanged();
                // Item 0 restores the default header text; any other item shows its own label,
                // e.g. position 1 shows sortItems[1].
                mDropDownMenu.setTabMenuText(position == 0 ? headerTitles[0] : sortItems[position]);
                mDropDownMenu.closeMenu();
                // Only position 2 sorts by the "baseprice+0" expression; every other position,
                // including 0, sorts by "sendordertime".
                if(position==2){
                    goodsFragment.sortField = "baseprice+0";
                }else{
                    goodsFragment.sortField = "sendordertime";
                }
                goodsFragment.refresh(true);

            }
        });

        // 筛选界面
        screenPresenter = new GoodsScreenView(this);
        screenPresenter.listener = new GoodsScreenView.ScreenConfirmListener()
        {
            @Override
            public void onScreenConfirmed(ScreenInfo screenInfo)
            {
                mDropDownMenu.closeMenu();
                AndroidUtils.logLongInfo("", screenInfo.toString());
                // Each screen value is copied onto the fragment before refreshing, so the refresh
                // sees all of them at once.
                goodsFragment.maxWeight = screenInfo.maxWeight;
                goodsFragment.minWeight = screenInfo.minWeight;
                goodsFragment.beginLendTime = screenInfo.startTime;
                goodsFragment.endLendTime = screenInfo.endTime;
                goodsFragment.goodsType = screenInfo.goodsType;
                goodsFragment.isFollow = screenInfo.followType;
                goodsFragment.refresh(true);
            }
        };

        // The sort list goes in first and the screen panel second; both are handed to
        // setDropDownMenu together with headerTitles.
        popupViews.add(sortListView);
        popupViews.add(screenPresenter.rootView);
        FrameLayout contentView = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_drop_menu_container, null);
        goodsFragment = new GoodsFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.layout_drop_menu_container, goodsFragment);
        // commit() only schedules the add, so the fragment instance already exists for the route
        // fields set below, though it is not yet attached.
        ft.commit();
        // init dropDownView
        mDropDownMenu.setDropDownMenu(headerTitles, popupViews, contentView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            CommonRouteInfo routeInfo = bundle.getParcelable("routeInfo");
            // Without a routeInfo extra the fragment keeps whatever route fields it already had.
            if (routeInfo!=null) {
                goodsFragment.deliverProvince = routeInfo.beginprovince;
                goodsFragment.deliverCity = routeInfo.begincity;
                goodsFragment.deliverCounty = routeInfo.begincounty;
                goodsFragment.destinationProvince = routeInfo.endprovince;
                goodsFragment.destinationCity = routeInfo.endcity;
                goodsFragment.destinationCounty = routeInfo.endcounty;
            }
        }
        // Requests dictionary items of type 5 filtered by the pid entry; the reply is handled in
        // showDictionaryItems.
        HashMap mapWhere = new HashMap();
        mapWhere.put("pid", "73");
        ((DictionaryPresenter) presenter).loadDictionaryItems(5, mapWhere, false);

    }

    @Override
    public void showDictionaryItems(int dicType, List<DictionaryInfo> infoList)
    {
        // Only type 5 results are used; they are appended to the screen panel's goods-type
        // adapter, so a repeated load adds the items again.
        if (dicType == 5)
        {
            screenPresenter.goodsTypeAdapter.items.addAll(infoList);
            screenPresenter.goodsTypeAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Initialized at construction, before initViews adds the two menu views.
     */
    public List<View> popupViews = new ArrayList<>();

    @Override
    public void onBackPressed()
    {
        // 菜单展开时先收起菜单
        if (mDropDownMenu.currentTabPosition != -1)
        {
            // A tab position other than -1 means a menu is open, so back closes it instead of
            // leaving the screen.
            mDropDownMenu.closeMenu();
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Lets onResume skip the refresh on the first resume, which follows initViews; later resumes,
     * such as returning from another screen, call refresh(false).
     */
    public boolean firstResume = true;
    @Override
    public void onResume()
    {
        super.onResume();
        if(firstResume){
            firstResume = false;
        }else{
            goodsFragment.refresh(false);
        }
    }

    /**
     * Left empty: the list, paging, empty-view and hideLoading callbacks have no effect on this
     * screen.
     */
    public void showList(List list)
    {
    }

    public void showPage(int current, int total)
    {
    }

    public void showEmptyView()
    {
    }

    @Override
    public BaseView createView()
    {
        return this;
    }

    @Override
    public void hideLoading()
    {
    }

    @Override
    public BaseFragment createFragment()
    {
        return null;
    }


    @Override
    public BasePresenter createPresenter()
    {
        return new ListPresenter(this);
    }

}
