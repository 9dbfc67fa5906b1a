/*
 * Looks up the two TextViews of TuiSongXiaoXiActivity's layout, stores them in the activity's
 * fields, and clears those fields on unbind.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class TuiSongXiaoXiActivity_ViewBinding implements Unbinder {
  public TuiSongXiaoXiActivity target;

  public TuiSongXiaoXiActivity_ViewBinding(TuiSongXiaoXiActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or holds a view of another type, so the layout
    // must keep both ids.
    target.mAppNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_about_appNameTextView, "field 'mAppNameTextView'", TextView.class);
    target.mAppVersionTextView = Utils.findRequiredViewAsType(source, R.id.activity_about_appVersionTextView, "field 'mAppVersionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiSongXiaoXiActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppNameTextView = null;
    target.mAppVersionTextView = null;
  }
}
