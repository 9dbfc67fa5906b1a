/*
 * Finds three views in the source and assigns them to MainActivity's download-progress, view-pager
 * and tab-layout fields. unbind nulls those fields and the target. A second unbind throws, because
 * the target is already gone.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
   public MainActivity target;

   /**
    * Required-view lookups throw if an id is missing from source or the view has the wrong type.
    */
   public MainActivity_ViewBinding(MainActivity target, View source) {
      this.target = target;
      target.tv_download_progress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tv_download_progress'", TextView.class);
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewPager, "field 'mViewPager'", CustomViewPager.class);
      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
   }

   @Override
   public void unbind() {
      MainActivity target = this.target;
      // target being null means unbind already ran.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tv_download_progress = null;
         target.mViewPager = null;
         target.mTabLayout = null;
      }
   }
}
