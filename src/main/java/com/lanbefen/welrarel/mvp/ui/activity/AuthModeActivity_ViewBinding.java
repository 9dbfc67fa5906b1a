/*
 * Connects AuthModeActivity's two service phone labels and four buttons through Butterknife. The
 * two call buttons pass userInfo.servicePhone or servicePhone2 to callServicePhone. The two mode
 * buttons store a carrierStatus value, pick the next screen from authType and finish this one.
 * unbind() clears the labels and removes every listener, and throws if called twice.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.auth.AllAuthInfoActivity;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

import app.prefs.UserInfoStore;

public class AuthModeActivity_ViewBinding implements Unbinder {
  public AuthModeActivity target;

  public View serviceOneCallView;

  public View serviceTwoCallView;

  public View driverModeView;

  public View carCaptainView;

  public AuthModeActivity_ViewBinding(final AuthModeActivity target, View source) {
    this.target = target;

    View view;
    target.customerServiceOneTextView = Utils.findRequiredViewAsType(source, R.id.activity_auth_mode_servicePhoneTextView, "field 'customerServiceOneTextView'", TextView.class);
    target.customerServiceTwoTextView = Utils.findRequiredViewAsType(source, R.id.activity_auth_mode_servicePhoneTwoTextView, "field 'customerServiceTwoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_auth_mode_callServicePhoneTextView, "method 'customerServiceOneCall'");
    serviceOneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads target.userInfo at click time, so the number is whatever userInfo holds then.
        target.callServicePhone(target.userInfo.servicePhone);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_mode_callServicePhoneTwoTextView, "method 'customerServiceTwoCall'");
    serviceTwoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callServicePhone(target.userInfo.servicePhone2);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_mode_driveModeButton, "method 'driverMode'");
    driverModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        // The driver mode button stores carrierStatus "0"; the car captain button stores "1".
        store.editor.putString("carrierStatus", "0");
        // The value is committed before the next screen opens and this one finishes.
        store.editor.commit();
        // With authType 1 the original extras are forwarded to AllAuthInfoActivity; any other
        // value, including the default 0, opens DriverAuthActivity without extras.
        if (target.authType == 1) {
          target.openActivity(AllAuthInfoActivity.class, target.getIntent().getExtras());
        } else {
          target.openActivity(DriverAuthActivity.class);
        }
        // Finishing removes the mode screen, so pressing back on the next screen does not return
        // here.
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_auth_mode_carCaptainButton, "method 'carCaptainMode'");
    carCaptainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        // Same flow as the driver button, differing only in the stored value "1".
        store.editor.putString("carrierStatus", "1");
        store.editor.commit();
        if (target.authType == 1) {
          target.openActivity(AllAuthInfoActivity.class, target.getIntent().getExtras());
        } else {
          target.openActivity(DriverAuthActivity.class);
        }
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    AuthModeActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerServiceOneTextView = null;
    target.customerServiceTwoTextView = null;

    // Listeners are cleared before the view references, so the buttons no longer hold the
    // activity.
    serviceOneCallView.setOnClickListener(null);
    serviceOneCallView = null;
    serviceTwoCallView.setOnClickListener(null);
    serviceTwoCallView = null;
    driverModeView.setOnClickListener(null);
    driverModeView = null;
    carCaptainView.setOnClickListener(null);
    carCaptainView = null;
  }
}
