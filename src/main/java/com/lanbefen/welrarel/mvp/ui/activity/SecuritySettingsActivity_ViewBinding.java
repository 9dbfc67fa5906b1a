/*
 * Binds every view the security settings screen uses onto a SecuritySettingsActivity and adds
 * click handling for three setting rows. The constructor fills 19 activity fields through required
 * lookups, so a layout missing any of those ids throws at bind time. The password, phone and
 * vehicle-location rows each open another activity through the activity's openActivity. Tab
 * switches get no listeners here; the activity's initViews attaches them and dereferences these
 * fields, so it depends on this constructor having run first. unbind clears the fields and
 * listeners and refuses to run twice.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.TabSwitchView;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;

public class SecuritySettingsActivity_ViewBinding implements Unbinder {
  public SecuritySettingsActivity target;

  /**
   * The three row views live only here, not on the activity, and are kept so unbind can remove
   * their click listeners.
   */
  public View changePasswordView;

  public View changePhoneView;

  public View vehicleLocationView;

  /**
   * The description strings passed to each lookup become part of the exception message when an id
   * is missing or a view has another type.
   */
  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of a different class under this id fails here
    // rather than at first use.
    target.testSettingLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_testSettingLinearLayout, "field 'testSettingLinearLayout'", LinearLayout.class);
    target.createTestPlateNumberTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_createTestPlateNumberTabSwitchView, "field 'createTestPlateNumberTabSwitchView'", TabSwitchView.class);
    target.skipRegisterTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_skipRegisterTabSwitchView, "field 'skipRegisterTabSwitchView'", TabSwitchView.class);
    target.openScanRoadTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_openScanRoadTabSwitchView, "field 'openScanRoadTabSwitchView'", TabSwitchView.class);
    target.loginVerifyTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_loginVerifyTabSwitchView, "field 'loginVerifyTabSwitchView'", TabSwitchView.class);
    target.vehicleLocationTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_vehicleLocationTabSwitchView, "field 'vehicleLocationTabSwitchView'", TabSwitchView.class);
    target.vehicleTimeInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_uploadTimeInputItemView, "field 'vehicleTimeInputItemView'", InputItemView.class);
    target.authStatusTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_authStatusTabSwitchView, "field 'authStatusTabSwitchView'", TabSwitchView.class);
    target.authStatusLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_authStatusLinearLayout, "field 'authStatusLinearLayout'", LinearLayout.class);
    target.driverAuthStatusTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_driverAuthStatusTabSwitchView, "field 'driverAuthStatusTabSwitchView'", TabSwitchView.class);
    target.vehicleAuthStatusTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_vehicleAuthStatusTabSwitchView, "field 'vehicleAuthStatusTabSwitchView'", TabSwitchView.class);
    target.bankAuthStatusTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_bankAuthStatusTabSwitchView, "field 'bankAuthStatusTabSwitchView'", TabSwitchView.class);
    target.signatureStatusTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_signatureStatusTabSwitchView, "field 'signatureStatusTabSwitchView'", TabSwitchView.class);
    target.mPersonalPushSwitchLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_setting_personalPushSwitchLinearLayout, "field 'mPersonalPushSwitchLinearLayout'", LinearLayout.class);
    target.mPersonalPushSwitchImageView = Utils.findRequiredViewAsType(source, R.id.activity_security_setting_personalPushSwitchImageView, "field 'mPersonalPushSwitchImageView'", ImageView.class);
    target.uploadLocationTabSwitchView = Utils.findRequiredViewAsType(source, R.id.activity_security_settings_uploadLocationTabSwitchView, "field 'uploadLocationTabSwitchView'", TabSwitchView.class);
    target.mLocationSwitchLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_security_setting_locationSwitchLinearLayout, "field 'mLocationSwitchLinearLayout'", LinearLayout.class);
    target.mLocationSwitchImageView = Utils.findRequiredViewAsType(source, R.id.activity_security_setting_locationSwitchImageView, "field 'mLocationSwitchImageView'", ImageView.class);
    target.tsv_close_sound = Utils.findRequiredViewAsType(source, R.id.tsv_close_sound, "field 'tsv_close_sound'", TabSwitchView.class);
    // The quoted method name only labels errors. The click body is written inline and does not
    // call a method on the activity.
    view = Utils.findRequiredView(source, R.id.activity_security_settings_changePasswordSettingItemView, "method 'changePassword'");
    changePasswordView = view;
    // Debounced, so a fast double tap starts one ChangePasswordActivity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openActivity(ChangePasswordActivity.class);
      }
    });
    // The phone row opens ChangePhoneOldActivity, and the location row below opens
    // VehicleTrajectoryActivity, both through openActivity with no extras.
    view = Utils.findRequiredView(source, R.id.activity_security_settings_phoneUnbindSettingItemView, "method 'changePhone'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openActivity(ChangePhoneOldActivity.class);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_security_settings_vehicleLocationSettingItemView, "method 'vehicleLocation'");
    vehicleLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openActivity(VehicleTrajectoryActivity.class);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingsActivity target = this.target;
    // Clearing is one-way: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so code touching these views after unbind hits
    // null.
    target.testSettingLinearLayout = null;
    target.createTestPlateNumberTabSwitchView = null;
    target.skipRegisterTabSwitchView = null;
    target.openScanRoadTabSwitchView = null;
    target.loginVerifyTabSwitchView = null;
    target.vehicleLocationTabSwitchView = null;
    target.vehicleTimeInputItemView = null;
    target.authStatusTabSwitchView = null;
    target.authStatusLinearLayout = null;
    target.driverAuthStatusTabSwitchView = null;
    target.vehicleAuthStatusTabSwitchView = null;
    target.bankAuthStatusTabSwitchView = null;
    target.signatureStatusTabSwitchView = null;
    target.mPersonalPushSwitchLinearLayout = null;
    target.mPersonalPushSwitchImageView = null;
    target.uploadLocationTabSwitchView = null;
    target.mLocationSwitchLinearLayout = null;
    target.mLocationSwitchImageView = null;
    target.tsv_close_sound = null;

    // Listeners are removed before their views are dropped so the anonymous classes no longer hold
    // the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    vehicleLocationView.setOnClickListener(null);
    vehicleLocationView = null;
  }
}
