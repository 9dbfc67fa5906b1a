/*
 * Connects FollowActivity's name text and follow image to the layout and routes taps on the image
 * to versionUpdate. unbind clears nameTextView, detaches the image's listener and marks the
 * binding as cleared. A second unbind call throws IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class FollowActivity_ViewBinding implements Unbinder {
  public FollowActivity target;

  public View followView;

  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTextView'", TextView.class);
    // The image is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'iv_follow' and method 'versionUpdate'");
    target.iv_follow = Utils.castView(view, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.versionUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    FollowActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;

    followView.setOnClickListener(null);
    followView = null;
  }
}
