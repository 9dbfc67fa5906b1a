/*
 * Evaluation-management screen with three swipeable tabs. initViews builds the tabs in a fixed
 * order: a ReceivedEvaluationFragment, then EvaluationListFragment instances created with 1 and
 * with 4. Each of the two list fragments is given a different status operator. The fragment list
 * and the title array are handed to a TabPagerAdapter, and the tab layout is attached to the
 * pager.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.evaluation.ReceivedEvaluationFragment;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.adapter.TabPagerAdapter;
import app.order.callback.evaluation.EvaluationListFragment;
import app.order.status.impl.ConfirmedStatus;
import app.order.status.impl.CustomTextStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyEvaluationActivity extends BaseActivity {

    public TabPagerAdapter pagerAdapter;
    @BindView(R.id.layout_tab_viewpager_tabLayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R.id.layout_tab_viewpager_viewPager)
    public CustomViewPager mViewPager;

    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initViews() {
        // titleBar comes from the base activity; its text view may be absent, hence the null
        // check.
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("评价管理");
        }

        // The order here decides which title from R.array.array_evaluation_tabs each page gets, so
        // the two lists must stay aligned.
        fragments.add(new ReceivedEvaluationFragment());
        EvaluationListFragment customTextFragment = EvaluationListFragment.newInstance(1, "");
        // The operator is assigned right after creation, before the fragment is handed to the
        // pager.
        customTextFragment.operator = new CustomTextStatus();
        fragments.add(customTextFragment);
        EvaluationListFragment confirmedFragment = EvaluationListFragment.newInstance(4, "");
        confirmedFragment.operator = new ConfirmedStatus();
        fragments.add(confirmedFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments = fragments;
        pagerAdapter.titles = Arrays.asList(getResources().getStringArray(R.array.array_evaluation_tabs));

        mViewPager.setAdapter(pagerAdapter);
        // With 3 pages and a limit of 3, every page stays within the ViewPager's retained range,
        // so switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter because the tab layout builds its tabs from the pager's adapter
        // and titles.
        mTabLayout.setViewPager(mViewPager);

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_evaluation;
    }

}
