/*
 * Binds the edit screen on top of the parent binding: super binds every field and listener first,
 * then this constructor sets new listeners on the code and confirm buttons that call the edit
 * screen's getAuthCode and commit. unbind clears these two listeners before delegating, and a
 * second call throws IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.view.View;

import com.lanbefen.welrarel.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BusinessMerchantEditActivity_ViewBinding extends BusinessMerchantInActivity_ViewBinding {
  /**
   * Kept apart from the parent's activity field so this level can detect its own repeated unbind.
   */
  public BusinessMerchantEditActivity activity2;

  public View getAuthCodeView;

  public View confirmView2;

  public BusinessMerchantEditActivity_ViewBinding(BusinessMerchantEditActivity target, View source) {
    super(target, source);

    activity2 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_codeTextView, "method 'getAuthCode'");
    getAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_confirmButton, "method 'commit'");
    confirmView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    // Null here means unbind already ran once for this binding.
    if (activity2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity2 = null;

    getAuthCodeView.setOnClickListener(null);
    getAuthCodeView = null;
    confirmView2.setOnClickListener(null);
    confirmView2 = null;

    super.unbind();
  }
}
