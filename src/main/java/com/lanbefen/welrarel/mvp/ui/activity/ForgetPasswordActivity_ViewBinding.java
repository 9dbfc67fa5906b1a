/*
 * Connects ForgetPasswordActivity's six views to the layout. Taps on the code text go to
 * getAuthCode, and taps on the commit button go to commit. unbind nulls all six activity fields,
 * detaches both listeners and marks the binding as cleared. A second unbind call throws
 * IllegalStateException.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  public ForgetPasswordActivity target;

  public View codeView;

  public View commitView;

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.logoTipTextView = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_logoTipTextView, "field 'logoTipTextView'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_phoneClearEditText, "field 'phoneEditText'", ClearEditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_codeEditText, "field 'codeEditText'", ClearEditText.class);
    // The code text is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.layout_register_forget_password_codeTextView, "field 'codeTextView' and method 'getAuthCode'");
    target.codeTextView = Utils.castView(view, R.id.layout_register_forget_password_codeTextView, "field 'codeTextView'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.layout_register_forget_password_passwordEditText, "field 'passwordEditText'", PasswordEditText.class);
    // The commit button is handled the same way, and the view is kept in commitView for unbind.
    view = Utils.findRequiredView(source, R.id.activity_forget_password_commitButton, "field 'commitButton' and method 'commit'");
    target.commitButton = Utils.castView(view, R.id.activity_forget_password_commitButton, "field 'commitButton'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoTipTextView = null;
    target.phoneEditText = null;
    target.codeEditText = null;
    target.codeTextView = null;
    target.passwordEditText = null;
    target.commitButton = null;

    // Listeners are removed before the stored views are dropped, so neither view keeps a handler
    // that references the activity.
    codeView.setOnClickListener(null);
    codeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
