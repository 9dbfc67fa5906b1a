/*
 * Wires a RouteCarListFragment's views and click handlers to the fragment after its layout is
 * inflated, and undoes that wiring in unbind. The constructor looks up each required view, stores
 * typed references into the fragment's fields, and attaches debounced click listeners that call
 * into the fragment's adapter, list helper and activity launcher. The clicked views are kept in
 * fields so unbind can strip their listeners, and unbind may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.CommonRouteAddActivity;
import com.lanbefen.welrarel.widget.AuthStatusView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import app.android.util.AndroidUtils;

public class RouteCarListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  public RouteCarListFragment target;

  public View operateView;

  public View addButtonView;

  public View authView;

  public RouteCarListFragment_ViewBinding(final RouteCarListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the source hierarchy, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_common_route_list_operateTextView, "field 'mOperateTextView' and method 'routeOperate'");
    target.mOperateTextView = Utils.castView(view, R.id.fragment_common_route_list_operateTextView, "field 'mOperateTextView'", TextView.class);
    operateView = view;
    // Debounced, so rapid repeat taps collapse into one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        String text = target.mOperateTextView.getText().toString();
        if (!TextUtils.isEmpty(text) && text.equals("")) {
          // Entering edit mode with no rows is refused: the toast shows and the method returns
          // before the adapter is notified.
          if (target.mRouteListHelper.getDataCount() == 0) {
            AndroidUtils.showToast("");
            return;
          }
          target.mOperateTextView.setText("");
          target.mRouteAdapter.isEditMode = true;
        } else if (!TextUtils.isEmpty(text) && text.equals("")) {
          target.mOperateTextView.setText("");
          target.mRouteAdapter.isEditMode = false;
        }
        // Runs after either branch, or when neither matches, so every row rebinds against the
        // current isEditMode.
        target.mRouteAdapter.notifyDataSetChanged();
      }
    });
    target.mAuthTipLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_common_route_list_authTipLinearLayout, "field 'mAuthTipLinearLayout'", LinearLayout.class);
    target.mAuthStatusView = Utils.findRequiredViewAsType(source, R.id.fragment_common_route_list_authStatusView, "field 'mAuthStatusView'", AuthStatusView.class);
    view = Utils.findRequiredView(source, R.id.fragment_common_route_list_addButton, "method 'addCommonRoute'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openActivity(CommonRouteAddActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_common_route_list_authTextView, "method 'auth'");
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // no action is bound to the auth entry
      }
    });
  }

  @Override
  public void unbind() {
    RouteCarListFragment target = this.target;
    // A second call fails fast instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOperateTextView = null;
    target.mAuthStatusView = null;

    // The listeners capture target, so removing them stops these views from keeping the fragment
    // reachable.
    operateView.setOnClickListener(null);
    operateView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    authView.setOnClickListener(null);
    authView = null;
  }
}
