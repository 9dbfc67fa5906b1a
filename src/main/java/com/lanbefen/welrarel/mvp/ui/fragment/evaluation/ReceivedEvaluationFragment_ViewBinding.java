/*
 * Assigns the fragment's eight view fields from views looked up by id in the inflated layout, and
 * clears them again. The constructor uses findRequiredViewAsType for each field, which throws when
 * an id is missing or the view has a different type. unbind nulls the same eight fields and can
 * succeed only once.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.evaluation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;

public class ReceivedEvaluationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind, which uses it to
   * tell whether binding is still active.
   */
  public ReceivedEvaluationFragment target;

  public ReceivedEvaluationFragment_ViewBinding(ReceivedEvaluationFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab_viewpager_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.layout_tab_viewpager_viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mPositiveProgress = Utils.findRequiredViewAsType(source, R.id.fragment_received_positiveEvaluationProgress, "field 'mPositiveProgress'", HorizontalProgressView.class);
    target.mMediumProgress = Utils.findRequiredViewAsType(source, R.id.fragment_received_mediumEvaluationProgress, "field 'mMediumProgress'", HorizontalProgressView.class);
    target.mNegative = Utils.findRequiredViewAsType(source, R.id.fragment_received_negativeEvaluationProgress, "field 'mNegative'", HorizontalProgressView.class);
    target.mPositiveValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_received_evaluation_positiveValueTextView, "field 'mPositiveValueTextView'", TextView.class);
    target.mMediumValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_received_evaluation_mediumValueTextView, "field 'mMediumValueTextView'", TextView.class);
    target.mNegativeValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_received_evaluation_negativeValueTextView, "field 'mNegativeValueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceivedEvaluationFragment target = this.target;
    // A second call finds null here and throws, because the first call clears target on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared; pagerAdapter and evaluations are left as they are.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mPositiveProgress = null;
    target.mMediumProgress = null;
    target.mNegative = null;
    target.mPositiveValueTextView = null;
    target.mMediumValueTextView = null;
    target.mNegativeValueTextView = null;
  }
}
