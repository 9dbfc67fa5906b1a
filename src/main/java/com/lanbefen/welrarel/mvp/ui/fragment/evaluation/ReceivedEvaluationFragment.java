/*
 * Shows a received-evaluations screen with four list pages behind a sliding tab strip, plus three
 * animated horizontal progress bars with matching percentage labels. initView builds the pages and
 * hands them to a TabPagerAdapter. It then links the tabs to the pager, attaches a listener to
 * each bar, and starts the bar animations with fixed values. onDestroyView stops the animations
 * and detaches the listeners before the base class runs. There is no presenter or view contract,
 * so both factory methods return null.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.evaluation;

import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

import androidx.fragment.app.Fragment;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.mvp.base.BaseMvpFragment;
import app.adapter.TabPagerAdapter;
import app.order.callback.evaluation.EvaluationListFragment;
import app.order.callback.evaluation.ReceivedEvaluationProgressListener;
import app.order.callback.evaluation.ReceivedEvaluationScrollListener;
import app.order.callback.evaluation.ReceivedEvaluationSwipeListener;
import app.order.status.impl.CustomTextStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReceivedEvaluationFragment extends BaseMvpFragment {
    public TabPagerAdapter pagerAdapter;
    /**
     * Page fragments in tab order; pagerAdapter.fragments is assigned this same list object in
     * initView.
     */
    public List<Fragment> evaluations = new ArrayList<>();

    @BindView(R.id.layout_tab_viewpager_tabLayout)
    public SlidingTabLayout mTabLayout;

    @BindView(R.id.layout_tab_viewpager_viewPager)
    public CustomViewPager mViewPager;

    @BindView(R.id.fragment_received_positiveEvaluationProgress)
    public HorizontalProgressView mPositiveProgress;

    @BindView(R.id.fragment_received_mediumEvaluationProgress)
    public HorizontalProgressView mMediumProgress;

    @BindView(R.id.fragment_received_negativeEvaluationProgress)
    public HorizontalProgressView mNegative;

    @BindView(R.id.fragment_received_evaluation_positiveValueTextView)
    public TextView mPositiveValueTextView;

    @BindView(R.id.fragment_received_evaluation_mediumValueTextView)
    public TextView mMediumValueTextView;

    @BindView(R.id.fragment_received_evaluation_negativeValueTextView)
    public TextView mNegativeValueTextView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_received_evaluation;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen creates no presenter, and createViewImpl likewise returns null.
        return null;
    }

    @Override
    public BaseView createViewImpl() {
        return null;
    }

    @Override
    public void initView() {
        // All four pages are built the same way, each from newInstance(3, "") with its own
        // CustomTextStatus operator. Tab titles from R.array.array_received_evaluation_tabs are
        // paired with pages by position.
        EvaluationListFragment fragment = EvaluationListFragment.newInstance(3, "");
        fragment.operator = new CustomTextStatus();
        evaluations.add(fragment);
        fragment = EvaluationListFragment.newInstance(3, "");
        fragment.operator = new CustomTextStatus();
        evaluations.add(fragment);
        fragment = EvaluationListFragment.newInstance(3, "");
        fragment.operator = new CustomTextStatus();
        evaluations.add(fragment);
        fragment = EvaluationListFragment.newInstance(3, "");
        fragment.operator = new CustomTextStatus();
        evaluations.add(fragment);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.fragments = evaluations;
        pagerAdapter.titles = Arrays.asList(getResources().getStringArray(R.array.array_received_evaluation_tabs));
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, 4, which covers every page, so once created,
        // pages are kept rather than rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(evaluations.size());
        // SlidingTabLayout reads page count and titles from the pager's adapter, so this call has
        // to follow setAdapter.
        mTabLayout.setViewPager(mViewPager);
        // Each bar gets a different listener class, and each listener is given this fragment;
        // onDestroyView sets all three back to null.
        mPositiveProgress.setProgressViewUpdateListener(new ReceivedEvaluationProgressListener(this));
        mMediumProgress.setProgressViewUpdateListener(new ReceivedEvaluationScrollListener(this));
        mNegative.setProgressViewUpdateListener(new ReceivedEvaluationSwipeListener(this));

        // Fixed end values of 95, 3 and 2 sum to 100. The labels below repeat them with one
        // decimal place, so a change to one needs the same change to the other.
        mPositiveProgress.setEndProgress(95);
        mMediumProgress.setEndProgress(3);
        mNegative.setEndProgress(2);
        mPositiveProgress.startProgressAnimation();
        mMediumProgress.startProgressAnimation();
        mNegative.startProgressAnimation();
        mPositiveValueTextView.setText("95.0%");
        mMediumValueTextView.setText("3.0%");
        mNegativeValueTextView.setText("2.0%");
    }

    @Override
    public void onDestroyView() {
        // Stopping the animations first ends further progress updates; detaching the listeners
        // afterwards drops their references to this fragment before super.onDestroyView runs.
        mPositiveProgress.stopProgressAnimation();
        mMediumProgress.stopProgressAnimation();
        mNegative.stopProgressAnimation();
        mPositiveProgress.setProgressViewUpdateListener(null);
        mMediumProgress.setProgressViewUpdateListener(null);
        mNegative.setProgressViewUpdateListener(null);
        super.onDestroyView();
    }
}
