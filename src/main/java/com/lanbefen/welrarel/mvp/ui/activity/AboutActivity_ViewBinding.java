/*
 * Connects AboutActivity's views to its fields and click actions through Butterknife's Unbinder
 * contract. The constructor looks up each view by id, failing if one is missing, and attaches
 * debounced listeners. unbind() must then run once to drop the references and listeners.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.update.ManualCheckUpdate;

import app.android.update.UpdateHelper;
import app.welrarel.listener.AboutUpdateListener;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  public View versionUpdateView;

  public View downloadView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mAppNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_about_appNameTextView, "field 'mAppNameTextView'", TextView.class);
    target.mAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.activity_about_appVersionTextView, "field 'mAppVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_about_versionUpdateSettingItemView, "method 'versionUpdate'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The helper is built with a ManualCheckUpdate checker on the first tap only and kept on
        // the activity, so repeated taps reuse the same checker.
        if (target.updateHelper == null) {
          target.updateHelper = new UpdateHelper<>(new ManualCheckUpdate());
        }
        UpdateHelper updateHelper = target.updateHelper;
        updateHelper.checker.checkUpdate(target, new AboutUpdateListener(target));
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_downloadTextView, "method 'download'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 在浏览器中打开下载页
        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.lanbefen.welrarel");
        // Opens the download page in whichever app handles ACTION_VIEW for the URI; the NEW_TASK
        // flag lets that viewer start in its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNameTextView = null;
    target.mAppVersionTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
