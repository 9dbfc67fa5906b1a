/*
 * Hosts a goods list under a four-tab drop-down filter menu, and turns each tab's choice into
 * query fields on the child GoodsFragment followed by a refresh. initView builds the departure and
 * destination place panels, a sort list and a screening panel, and adds them to popupViews in that
 * order so they line up with headerTitles. It then adds GoodsFragment through the child fragment
 * manager and asks the presenter for the dictionary items that fill the screening panel's goods
 * types. onBackPressed closes an open menu first, and lazyLoadData refreshes the goods list on
 * every visible load after the first.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.ScreenInfo;
import com.lanbefen.welrarel.mvp.ui.adapter.ListDropDownAdapter;
import com.lanbefen.welrarel.mvp.ui.fragment.GoodsFragment;
import com.lanbefen.welrarel.widget.DropDownMenu;

import app.android.util.AndroidUtils;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.mvp.base.BaseMvpFragment;
import app.ui.callback.LoadCallback;
import app.driver.contract.DictionaryPresenter;
import app.driver.contract.DictionaryView;
import app.driver.presenter.ListPresenter;
import app.goods.screen.GoodsScreenView;
import app.goods.screen.PlaceSelectPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindGoodsFragment
    extends BaseMvpFragment<DictionaryView, DictionaryPresenter>
    implements DictionaryView {

    @BindView(R.id.layout_goods_drop_down_menu_dropDownMenu)
    public DropDownMenu mDropDownMenu;

    public boolean firstLoad = true;
    public GoodsFragment goodsFragment;
    public String[] sortTitles;
    public String[] headerTitles;
    public ListDropDownAdapter dropDownAdapter;
    public GoodsScreenView screenPopup;
    public LoadCallback hostCallback;
    /**
     * Tab content views, index-aligned with headerTitles when passed to setDropDownMenu.
     */
    public List<View> popupViews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_goods_drop_down_menu;
    }

    @Override
    public void initView() {
        sortTitles = AndroidUtils.getStringArray(R.array.array_sort);
        headerTitles = AndroidUtils.getStringArray(R.array.array_goods_heads);

        // 出发地
        PlaceSelectPanel deliverPlaceView = new PlaceSelectPanel(getContext());
        // The listener reads goodsFragment at selection time, so it can be created before
        // goodsFragment is assigned further down.
        deliverPlaceView.listener = new PlaceSelectPanel.PlaceSelectListener() {
            @Override
            public void onPlaceSelected(
                String province, String city, String county) {
                goodsFragment.deliverProvince = province;
                goodsFragment.deliverCity = city;
                goodsFragment.deliverCounty = county;

                // When all three parts are empty the tab shows "全国"; otherwise it shows the parts
                // joined together, so province "A", city "B" and an empty county give "AB".
                if (TextUtils.isEmpty(province)
                    && TextUtils.isEmpty(city)
                    && TextUtils.isEmpty(county)) {
                    mDropDownMenu.setTabMenuText("全国");
                } else {
                    mDropDownMenu.setTabMenuText(province + city + county);
                }
                mDropDownMenu.closeMenu();

                goodsFragment.refresh(true);
            }
        };

        // 目的地
        PlaceSelectPanel destinationPlaceView = new PlaceSelectPanel(getContext());
        destinationPlaceView.listener = new PlaceSelectPanel.PlaceSelectListener() {
            @Override
            public void onPlaceSelected(
                String province, String city, String county) {
                // Same flow as the departure panel, but writes the destination fields.
                goodsFragment.destinationProvince = province;
                goodsFragment.destinationCity = city;
                goodsFragment.destinationCounty = county;
                if (TextUtils.isEmpty(province)
                    && TextUtils.isEmpty(city)
                    && TextUtils.isEmpty(county)) {
                    mDropDownMenu.setTabMenuText("全国");
                } else {
                    mDropDownMenu.setTabMenuText(
                        province + city + county);
                }
                mDropDownMenu.closeMenu();

                goodsFragment.refresh(true);
            }
        };

        // 排序
        ListView sortView = new ListView(getContext());
        sortView.setDividerHeight(0);
        dropDownAdapter = new ListDropDownAdapter(getContext(), sortTitles);
        sortView.setAdapter(dropDownAdapter);
        // Preselects the first sort option before any click.
        dropDownAdapter.checkItemPosition = 0;
        dropDownAdapter.notifyDataSetChanged();
        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                dropDownAdapter.checkItemPosition = pos;
                dropDownAdapter.notifyDataSetChanged();

                // Position 0 puts headerTitles[2] back as the tab text; any other position shows
                // the chosen sortTitles entry.
                mDropDownMenu.setTabMenuText(pos == 0 ? headerTitles[2] : sortTitles[pos]);
                mDropDownMenu.closeMenu();

                // Only position 2 sorts by "baseprice+0", and every other position sorts by
                // "sendordertime"; for example, position 1 shows sortTitles[1] and still sorts by
                // time.
                if (pos == 2) {
                    goodsFragment.sortField = "baseprice+0";
                } else {
                    goodsFragment.sortField = "sendordertime";
                }
                goodsFragment.refresh(true);
            }
        });

        // 筛选
        screenPopup = new GoodsScreenView(getContext());
        screenPopup.listener = new GoodsScreenView.ScreenConfirmListener() {
            @Override
            public void onScreenConfirmed(ScreenInfo screenInfo) {
                mDropDownMenu.closeMenu();
                AndroidUtils.logLongInfo("", screenInfo.toString());

                // Copies every screening value onto goodsFragment before refresh(true).
                goodsFragment.maxWeight = screenInfo.maxWeight;
                goodsFragment.minWeight = screenInfo.minWeight;
                goodsFragment.beginLendTime = screenInfo.startTime;
                goodsFragment.endLendTime = screenInfo.endTime;
                goodsFragment.goodsType = screenInfo.goodsType;
                goodsFragment.isFollow = screenInfo.followType;

                goodsFragment.refresh(true);
            }
        };

        popupViews.add(deliverPlaceView.rootView);
        popupViews.add(destinationPlaceView.rootView);
        popupViews.add(sortView);
        popupViews.add(screenPopup.rootView);

        // containerView is inflated without a parent and handed to setDropDownMenu below; the
        // transaction targets the layout_drop_menu_container id, and because commit is
        // asynchronous the fragment attaches only after initView, including setDropDownMenu, has
        // run.
        FrameLayout containerView = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_drop_menu_container, null);
        goodsFragment = new GoodsFragment();
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.layout_drop_menu_container, goodsFragment);
        transaction.commit();


        mDropDownMenu.setDropDownMenu(headerTitles, popupViews, containerView);

        HashMap<String, String> map = new HashMap<>();
        // Load id 5 tags this request, and showDictionaryItems acts only on results that carry
        // that id.
        map.put("pid", "73");
        ((DictionaryPresenter) presenter).loadDictionaryItems(5, map, false);
    }

    @Override
    public BaseView createViewImpl() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // A currentTabPosition of -1 means no tab is open; otherwise the press closes the menu and
        // returning true consumes it.
        if (mDropDownMenu.currentTabPosition != -1) {
            mDropDownMenu.closeMenu();
            return true;
        }
        return false;
    }

    @Override
    public void lazyLoadData() {
        super.lazyLoadData();
        if (getUserVisibleHint()) {
            if (hostCallback != null) {
                hostCallback.onLoaded(this);
            }

            // The first visible load only clears firstLoad, and each later one calls
            // goodsFragment.refresh(false).
            if (firstLoad) {
                firstLoad = false;
            } else {
                goodsFragment.refresh(false);
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new ListPresenter(getContext());
    }

    @Override
    public void showDictionaryItems(int loadId, List<DictionaryInfo> items) {
        // Results are appended to the existing goods-type items, and ignored while screenPopup is
        // still null.
        if (loadId == 5) {
            if (screenPopup != null) {
                screenPopup.goodsTypeAdapter.items.addAll(items);
                screenPopup.goodsTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void showList(List list) {
    }

    public void showCount(int code, int totalCount) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LoadCallback) {
            hostCallback = (LoadCallback) getActivity();
        }
    }
}
