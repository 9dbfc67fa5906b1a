/*
 * Binds OrderDetailActivity's two header text views and two recycler views by id into its public
 * fields. findRequiredViewAsType fails at construction when a view is missing or has the wrong
 * type. unbind nulls those fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  public OrderDetailActivity target;

  /**
   * The constructor must run after the layout is inflated, because source is searched for the four
   * ids.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.mOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.layout_detail_top_numberTextView, "field 'mOrderNumberTextView'", TextView.class);
    target.mOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.layout_detail_top_statusTextView, "field 'mOrderStatusTextView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mOperateRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_order_operate_operateRecyclerView, "field 'mOperateRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled; this is what makes a repeated call fail at
    // the null check.
    this.target = null;

    target.mOrderNumberTextView = null;
    target.mOrderStatusTextView = null;
    target.mRecyclerView = null;
    target.mOperateRecyclerView = null;
  }
}
