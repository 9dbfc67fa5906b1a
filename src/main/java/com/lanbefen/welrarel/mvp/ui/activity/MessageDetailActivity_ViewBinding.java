/*
 * Looks up MessageDetailActivity's three TextViews by resource id and assigns them to its public
 * fields. unbind nulls those fields again so the activity stops holding the views.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  public MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;
    
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView, so the layout must contain all three.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_timeTextView, "field 'mTimeTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_contentTextView, "field 'mContentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mTitleTextView = null;
    target.mTimeTextView = null;
    target.mContentTextView = null;
  }
}
