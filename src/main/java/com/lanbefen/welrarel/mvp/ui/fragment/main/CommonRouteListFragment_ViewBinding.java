/*
 * Finds CommonRouteListFragment's views in the inflated layout, assigns its fields and attaches
 * debounced click handlers, and unbind detaches them again. The operate text view toggles the
 * list's row-operation mode, the add button opens CommonRouteAddActivity, and the auth entry's
 * handler is empty. Each clickable view is kept in a field so that unbind can clear its listener.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.CommonRouteAddActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;

import app.android.util.AndroidUtils;

public class CommonRouteListFragment_ViewBinding implements Unbinder {
  public CommonRouteListFragment target;

  public View operateView, addView, authView;

  public CommonRouteListFragment_ViewBinding(final CommonRouteListFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout; the description string only
    // feeds that error message.
    View view = Utils.findRequiredView(source, R.id.fragment_common_route_list_operateTextView, "field 'mOperateTextView' and method 'routeOperate'");
    target.mOperateTextView = Utils.castView(view, R.id.fragment_common_route_list_operateTextView, "field 'mOperateTextView'", TextView.class);
    operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The label holds the mode: "编辑" switches to "完成" and sets routeOperateExpanded, and "完成"
        // switches back and clears it; any other text changes nothing, but the list is still
        // redrawn.
        String operateText = target.mOperateTextView.getText().toString();
        if (!TextUtils.isEmpty(operateText) && operateText.equals("编辑")) {
          // Entering edit mode on an empty list only shows a toast and returns before the redraw,
          // leaving the label unchanged.
          if (target.adapter.getCount() == 0) {
            AndroidUtils.showToast("请先添加路线");
            return;
          }
          target.mOperateTextView.setText("完成");
          target.routeAdapter.routeOperateExpanded = true;
        } else if (!TextUtils.isEmpty(operateText) && operateText.equals("完成")) {
          target.mOperateTextView.setText("编辑");
          target.routeAdapter.routeOperateExpanded = false;
        }
        target.routeAdapter.notifyDataSetChanged();
      }
    });

    target.mAuthTipLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_common_route_list_authTipLinearLayout, "field 'mAuthTipLinearLayout'", LinearLayout.class);
    target.mAuthStatusView = Utils.findRequiredViewAsType(source, R.id.fragment_common_route_list_authStatusView, "field 'mAuthStatusView'", AuthStatusView.class);

    view = Utils.findRequiredView(source, R.id.fragment_common_route_list_addButton, "method 'addCommonRoute'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openActivity(CommonRouteAddActivity.class);
      }
    });

    view = Utils.findRequiredView(source, R.id.fragment_common_route_list_authTextView, "method 'auth'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clicking the auth entry does nothing
      }
    });
  }

  @Override
  public void unbind() {
    CommonRouteListFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOperateTextView = null;
    target.mAuthStatusView = null;

    // Clearing the listeners releases the anonymous handlers, which capture the fragment.
    operateView.setOnClickListener(null);
    operateView = null;
    addView.setOnClickListener(null);
    addView = null;
    authView.setOnClickListener(null);
    authView = null;
  }
}
