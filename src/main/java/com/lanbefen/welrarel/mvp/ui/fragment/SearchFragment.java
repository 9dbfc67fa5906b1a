/*
 * Abstract search screen with a text box above a tabbed pager; subclasses supply the tab fragments
 * and the titles come from the array_order_tabs resource. initView builds a TabPagerAdapter, fills
 * its titles and fragments, attaches it to the pager and ties the tab strip to the pager. Order
 * events switch the visible tab, and refresh() only clears the search text. The search click is
 * wired in SearchFragment_ViewBinding and goes through the presenter field.
 */
package com.lanbefen.welrarel.mvp.ui.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.base.event.EventMessage;
import app.mvp.base.BaseMvpFragment;
import app.ui.callback.SearchListener;
import app.ui.callback.Refreshable;
import app.account.EventType;
import app.adapter.TabPagerAdapter;

import java.util.Arrays;
import java.util.List;

public abstract class SearchFragment extends BaseMvpFragment implements Refreshable {

    @BindView(R.id.layout_search_editText)
    public EditText mSearchEditText;
    @BindView(R.id.fragment_search_tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.fragment_search_viewPager)
    public CustomViewPager mViewPager;

    public SearchListener presenter;
    public TabPagerAdapter pagerAdapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.titles = Arrays.asList(getResources().getStringArray(R.array.array_order_tabs));
        pagerAdapter.fragments = getTabFragments();

        mViewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the tab count keeps every tab page alive instead of
        // rebuilding pages that scroll away.
        mViewPager.setOffscreenPageLimit(getTabFragments().size());
        mTabLayout.setViewPager(mViewPager);

        mSearchEditText.setHint("请输入订单号");
    }

    @Override
    public void onEvent(EventMessage msg) {
        super.onEvent(msg);
        // 根据事件携带的数值切换标签页
        if (EventType.fromOrdinal(msg.type).ordinal() == EventType.EVENT_REFRESH_ORDER_CURRENT_ITEM.ordinal()) {
            String str = msg.content;
            if (!TextUtils.isEmpty(str)) {
                int index = Integer.parseInt(str);
                switch (index) {
                    case 2:
                        mViewPager.setCurrentItem(0);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(4);
                        break;
                    case 4:
                        mViewPager.setCurrentItem(1);
                        break;
                    case 9:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        }
    }

    @Override
    public void refresh() {
        mSearchEditText.setText("");
    }

    public abstract List<Fragment> getTabFragments();

}
