/*
 * Binds the consultation form. It stores the text field and picture list on the fragment and
 * routes taps on the commit button to commit through a debouncing listener. unbind nulls those
 * fields, removes the listener and drops the target, and it can run only once. Subclass bindings
 * call this unbind last, after their own cleanup.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsultFragment_ViewBinding implements Unbinder {
  public ConsultFragment target;

  public View commitView;

  public ConsultFragment_ViewBinding(final ConsultFragment target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or the lookup throws.
    target.mSuggestEditText = Utils.findRequiredViewAsType(source, R.id.activity_consult_suggestEditText, "field 'mSuggestEditText'", MultiLineEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_consult_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_consult_commitButton, "method 'commit'");
    commitView = view;
    // The debouncing listener limits rapid repeat taps, so one double tap does not call commit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // commit is virtual, so a subclass override such as the reply form's runs here.
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuggestEditText = null;
    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
