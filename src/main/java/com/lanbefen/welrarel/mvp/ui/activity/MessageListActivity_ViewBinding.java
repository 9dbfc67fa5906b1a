/*
 * Looks up MessageListActivity's edit button, edit bar and its delete, save and cancel buttons by
 * resource id, and assigns them to the activity's public fields. The click listeners set in
 * initListener use these fields, so the binding must be in place before that runs. unbind nulls
 * the fields again.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class MessageListActivity_ViewBinding implements Unbinder {
  public MessageListActivity target;

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;
    
    // Each lookup fails if the id is missing from the layout or the view has a different type.
    target.mEditTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_editTextView, "field 'mEditTextView'", TextView.class);
    target.mEditLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_message_list_editLinearLayout, "field 'mEditLinearLayout'", LinearLayout.class);
    target.mDeleteTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_deleteTextView, "field 'mDeleteTextView'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_saveTextView, "field 'mSaveTextView'", TextView.class);
    target.mCancelTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_list_cancelTextView, "field 'mCancelTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    // The first unbind clears target, so any later call throws here instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    
    target.mEditTextView = null;
    target.mEditLinearLayout = null;
    target.mDeleteTextView = null;
    target.mSaveTextView = null;
    target.mCancelTextView = null;
  }
}
