/*
 * Looks up the thread list and the operate bar in the inflated layout and stores them on the
 * fragment. findRequiredViewAsType throws if either id is absent or has another type. unbind
 * clears both fields and the stored target, so the fragment no longer holds the views.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;

import butterknife.internal.Utils;

public class ConsultDetailFragment_ViewBinding implements Unbinder {
  public ConsultDetailFragment target;

  public ConsultDetailFragment_ViewBinding(ConsultDetailFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_current_consult_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOperateLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_current_consult_operateLinearLayout, "field 'mOperateLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultDetailFragment target = this.target;
    // This guard makes unbinding a one-time step; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mOperateLinearLayout = null;
  }
}
