/*
 * Binds WithdrawConfirmActivity's views in the ButterKnife style. The constructor looks up the
 * code field and the confirm button in the source view; a view that cannot be found makes the
 * lookup throw. The button then gets a debounced click handler that calls target.login(). unbind()
 * clears these references.
 */
package com.lanbefen.welrarel.mvp.ui.activity.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public class WithdrawConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public WithdrawConfirmActivity target;

  public View confirmButtonView;

  public WithdrawConfirmActivity_ViewBinding(final WithdrawConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.activity_withdraw_confirm_codeEditText, "field 'codeEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_withdraw_confirm_confirmButton, "method 'login'");
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so login() is not fired twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawConfirmActivity target = this.target;
    // A second unbind() call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEditText = null;

    // The listener is removed so the button no longer holds the activity after unbind.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
