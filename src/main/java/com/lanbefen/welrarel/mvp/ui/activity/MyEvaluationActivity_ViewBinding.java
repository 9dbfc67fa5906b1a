/*
 * Looks up MyEvaluationActivity's SlidingTabLayout and CustomViewPager by resource id and assigns
 * them to its public fields. unbind nulls them again. initViews uses both fields, so binding has
 * to happen before it.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.lanbefen.welrarel.R;

public class MyEvaluationActivity_ViewBinding implements Unbinder {
  public MyEvaluationActivity target;

  public MyEvaluationActivity_ViewBinding(MyEvaluationActivity target, View source) {
    this.target = target;
    
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab_viewpager_tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.layout_tab_viewpager_viewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    MyEvaluationActivity target = this.target;
    if (target == null) {
      // A repeated unbind finds target already null and throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
