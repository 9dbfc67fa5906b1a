package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fgs.common.widget.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.lanbefen.welrarel.R;

import e.c.c_2;

/**
 * Binds MainActivity's three views. unbind clears them and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
   public MainActivity target;

   public MainActivity_ViewBinding(MainActivity target, View source) {
      this.target = target;
      target.tv_download_progress = c_2.b(source, R.id.tv_download_progress, "field 'tv_download_progress'", TextView.class);
      target.mViewPager = c_2.b(source, R.id.activity_main_viewPager, "field 'mViewPager'", CustomViewPager.class);
      target.mTabLayout = c_2.b(source, R.id.activity_main_tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
   }

   @Override
   public void unbind() {
      MainActivity target = this.target;
      // The first unbind nulls target, so a second call throws.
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
