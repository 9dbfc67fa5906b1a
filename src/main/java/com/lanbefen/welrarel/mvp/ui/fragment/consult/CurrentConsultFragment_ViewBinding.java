/*
 * Adds the two actions of an open consultation on top of the parent bindings. Continue opens
 * ConsultBackActivity with the consultation id under "id", the key ConsultBackFragment reads.
 * Close sends a ConsultInfo with only id, closed "1" and driverid set, through the fragment's
 * presenter, and CurrentConsultFinishCallback handles the result. unbind clears both listeners
 * before the parent cleanup runs.
 */
package com.lanbefen.welrarel.mvp.ui.fragment.consult;

import android.os.Bundle;
import android.view.View;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.ui.activity.consult.ConsultBackActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.order.callback.consult.CurrentConsultFinishCallback;

public class CurrentConsultFragment_ViewBinding extends ConsultDetailFragment_ViewBinding {
  public CurrentConsultFragment target;

  public View continueView;

  public View closeView;

  public CurrentConsultFragment_ViewBinding(final CurrentConsultFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_current_consult_continueButton, "method 'consult'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CurrentConsultFragment fragment = target;
        Bundle bundle = new Bundle();
        // The id comes from the consultInfo given to the fragment at construction, and it is read
        // at tap time.
        bundle.putString("id", fragment.consultInfo.id);
        fragment.openActivity(ConsultBackActivity.class, bundle);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_current_consult_closeButton, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        CurrentConsultFragment fragment = target;
        ConsultInfo info = new ConsultInfo();
        ConsultInfo current = fragment.consultInfo;
        info.id = current.id;
        // Here closed is the string "1", while the reply form uses an integer field on
        // ConsultBackInfo.
        info.closed = "1";
        info.driverid = current.driverid;
        // The true flag is passed unchanged. The request object is the one created in
        // ConsultDetailFragment.initView, so this tap relies on initView having run.
        fragment.presenter.fetch(fragment.getContext(), info, true, fragment.bindToLifecycle(), new CurrentConsultFinishCallback(fragment));
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, and the target is cleared before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    continueView.setOnClickListener(null);
    continueView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
  }
}
