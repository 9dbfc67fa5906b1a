/*
 * Butter Knife style binding: the constructor looks up the swipe layout and the list in source and
 * stores them in the activity's fields, and unbind sets both fields back to null. unbind works
 * once; a second call throws IllegalStateException because target has already been cleared.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;

import org.yczbj.ycrefreshviewlib.view.YCRefreshView;

public class OrderOperateStatusActivity_ViewBinding implements Unbinder {
    public OrderOperateStatusActivity target;

    public OrderOperateStatusActivity_ViewBinding(OrderOperateStatusActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
        // quoted field name is used in its error message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_order_operate_status_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_order_operate_status_recyclerView, "field 'mRecyclerView'", YCRefreshView.class);
    }

    @Override
    public void unbind() {
        OrderOperateStatusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, which is what makes a repeat call throw.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
