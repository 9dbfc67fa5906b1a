/*
 * Binds the views of BaseAuthActivity's layout to the activity's public fields, and releases them
 * again. The constructor looks up every id under the source view through ButterKnife's
 * Utils.findRequiredViewAsType. That call throws IllegalStateException when an id is absent or the
 * view has another type, so the layout must hold both the driver and the vehicle sections. unbind
 * clears the stored target first and then nulls the fields, so a second call fails at once. The
 * driver and vehicle bindings extend this class: they call this constructor first and call this
 * unbind last.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fgs.common.widget.TabSwitchView;
import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.widget.AuthView;

/**
 * Sets no click listeners of its own; subclasses add them only after this constructor has filled
 * the fields they rely on.
 */
public class BaseAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, and that null marks the binding as
   * cleared. Subclasses declare their own target field, which hides this one, so each level checks
   * and clears its own copy.
   */
  public BaseAuthActivity target;

  /**
   * The quoted string passed with each lookup only names the field in the error message when that
   * lookup fails. Lookups run in order, so the first missing id aborts construction and every
   * later field stays unset.
   */
  public BaseAuthActivity_ViewBinding(BaseAuthActivity target, View source) {
    this.target = target;

    // Driver section: ID card, carrier, licence, certification and bank card views, ending at the
    // driver commit button.
    target.tv_tishi_driver = Utils.findRequiredViewAsType(source, R.id.tv_tishi_driver, "field 'tv_tishi_driver'", TextView.class);
    target.driverContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_all_auth_info_driverContentLinearLayout, "field 'driverContentLinearLayout'", LinearLayout.class);
    target.idCardFrontAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_frontAuthView, "field 'idCardFrontAuthView'", AuthView.class);
    target.idCardBackAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_backAuthView, "field 'idCardBackAuthView'", AuthView.class);
    target.carrierLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_carrierLinearLayout, "field 'carrierLinearLayout'", LinearLayout.class);
    target.idCardCarrierFrontAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_carrierFrontAuthView, "field 'idCardCarrierFrontAuthView'", AuthView.class);
    target.idCardCarrierBackAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_carrierBackAuthView, "field 'idCardCarrierBackAuthView'", AuthView.class);
    target.driverLicenseAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_driverLicenseAuthView, "field 'driverLicenseAuthView'", AuthView.class);
    target.certificationAuthView = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_certificationAuthView, "field 'certificationAuthView'", AuthView.class);
    target.bankCardLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_bankCardLayout, "field 'bankCardLinearLayout'", LinearLayout.class);
    target.nameSettingItemView = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_auth_nameSettingItemView, "field 'nameSettingItemView'", InputItemView.class);
    target.numberSettingItemView = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_auth_numberSettingItemView, "field 'numberSettingItemView'", SettingItemView.class);
    target.scanCardImageView = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_auth_scanCardImageView, "field 'scanCardImageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_auth_checkBox, "field 'checkBox'", CheckBox.class);
    target.personalLicenseTextView = Utils.findRequiredViewAsType(source, R.id.layout_bank_card_auth_personalLicenseTextView, "field 'personalLicenseTextView'", TextView.class);
    target.driverCommitButton = Utils.findRequiredViewAsType(source, R.id.layout_driver_auth_commitButton, "field 'driverCommitButton'", Button.class);
    // Vehicle section: the fields from its hint text down to the vehicle commit button.
    target.tv_tishi_car = Utils.findRequiredViewAsType(source, R.id.tv_tishi_car, "field 'tv_tishi_car'", TextView.class);
    target.vehicleContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_all_auth_info_vehicleContentLinearLayout, "field 'vehicleContentLinearLayout'", LinearLayout.class);
    target.frontAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_frontAuthView, "field 'frontAuthView'", AuthView.class);
    target.backAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_backAuthView, "field 'backAuthView'", AuthView.class);
    target.back2AuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_back2AuthView, "field 'back2AuthView'", AuthView.class);
    target.attachedTabSwitchView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_attachedTabSwitchView, "field 'attachedTabSwitchView'", TabSwitchView.class);
    target.towedLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_towedLinearLayout, "field 'towedLinearLayout'", LinearLayout.class);
    target.frontTowedAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_frontTowedAuthView, "field 'frontTowedAuthView'", AuthView.class);
    target.backTowedAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_backTowedAuthView, "field 'backTowedAuthView'", AuthView.class);
    target.vehicleRoadAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_vehicleRoadAuthView, "field 'vehicleRoadAuthView'", AuthView.class);
    target.vehicleHeadAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_vehicleHeadAuthView, "field 'vehicleHeadAuthView'", AuthView.class);
    target.signatureAuthView = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_signatureAuthView, "field 'signatureAuthView'", AuthView.class);
    target.vehicleCommitButton = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_auth_commitButton, "field 'vehicleCommitButton'", Button.class);
    // These two AuthView ids sit outside the layout_vehicle_auth prefix, but they are still looked
    // up as required, like every other field.
    target.auth_gua_three = Utils.findRequiredViewAsType(source, R.id.auth_gua_three, "field 'auth_gua_three'", AuthView.class);
    target.auth_dao_fan = Utils.findRequiredViewAsType(source, R.id.auth_dao_fan, "field 'auth_dao_fan'", AuthView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local so its fields can still be nulled after this.target has been
    // cleared.
    BaseAuthActivity target = this.target;
    // A second unbind call reaches this throw, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only field references are dropped here; this class attached no listeners, so there is
    // nothing to detach.
    target.tv_tishi_driver = null;
    target.driverContentLinearLayout = null;
    target.idCardFrontAuthView = null;
    target.idCardBackAuthView = null;
    target.carrierLinearLayout = null;
    target.idCardCarrierFrontAuthView = null;
    target.idCardCarrierBackAuthView = null;
    target.driverLicenseAuthView = null;
    target.certificationAuthView = null;
    target.bankCardLinearLayout = null;
    target.nameSettingItemView = null;
    target.numberSettingItemView = null;
    target.scanCardImageView = null;
    target.checkBox = null;
    target.driverCommitButton = null;
    target.tv_tishi_car = null;
    target.vehicleContentLinearLayout = null;
    target.frontAuthView = null;
    target.backAuthView = null;
    target.back2AuthView = null;
    target.attachedTabSwitchView = null;
    target.towedLinearLayout = null;
    target.frontTowedAuthView = null;
    target.backTowedAuthView = null;
    target.vehicleRoadAuthView = null;
    target.vehicleHeadAuthView = null;
    target.signatureAuthView = null;
    target.vehicleCommitButton = null;
    target.auth_gua_three = null;
    target.auth_dao_fan = null;
  }
}
