/*
 * Connects OrderCancelActivity to its layout. The constructor looks up the refusal-type spinner
 * and the reason editor into the activity's fields, and gives the confirm button a debounced click
 * handler that sends the cancel request through the activity's model. unbind reverses this and may
 * run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import app.android.util.AndroidUtils;
import app.welrarel.listener.OrderCancelResponseCallback;

import java.util.HashMap;

public class OrderCancelActivity_ViewBinding implements Unbinder {
  public OrderCancelActivity target;

  public View confirmButton;

  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    this.target = target;

    View view;
    target.mRefusedTypeSpinner = Utils.findRequiredViewAsType(source, R.id.activity_order_cancel_refusedTypeSpinner, "field 'mRefusedTypeSpinner'", MaterialSpinner.class);
    target.mReasonEditText = Utils.findRequiredViewAsType(source, R.id.activity_order_cancel_reasonEditText, "field 'mReasonEditText'", MultiLineEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_order_cancel_confirmButton, "method 'confirm'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        OrderCancelActivity activity = target;
        // Only the refusal type is required, so an empty reason is still sent as the reasons
        // value.
        if (TextUtils.isEmpty(activity.selectedType)) {
          AndroidUtils.showToast("请选择拒绝类型");
        } else {
          String reason = activity.mReasonEditText.getContentText();
          HashMap<String, String> map = new HashMap<>();
          map.put("dispatchno", activity.dispatchNo);
          map.put("canceltype", activity.selectedType);
          map.put("reasons", reason);
          // The request is tied to the activity lifecycle through bindToLifecycle, and
          // OrderCancelResponseCallback receives the activity to handle the reply.
          activity.model.cancelOrder(activity, map, true, activity.bindToLifecycle(), new OrderCancelResponseCallback(activity));
        }
      }
    });
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefusedTypeSpinner = null;
    target.mReasonEditText = null;

    // Removing the listener releases the anonymous handler, which captured the activity through
    // the constructor's target parameter.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
