/*
 * Binds ABCMerchantInActivity's six input views to its fields and attaches debounced click
 * listeners that call commit, scanCard, scanIdCard and mapSearch. Each lookup is required, so a
 * missing id or wrong type throws IllegalStateException while the activity is being bound. unbind
 * nulls the fields, removes each listener and drops the view references, and it throws if called
 * twice.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;

public class ABCMerchantInActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a null target is what makes a repeat call throw.
   */
  public ABCMerchantInActivity target;

  /**
   * The four click views are kept only so unbind can remove their listeners.
   */
  public View confirmView;

  public View scanCardView;

  public View scanIdCardView;

  public View placeView;

  public ABCMerchantInActivity_ViewBinding(final ABCMerchantInActivity target, View source) {
    this.target = target;

    View view;
    target.mNameInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_nameInputItemView, "field 'mNameInputItemView'", InputItemView.class);
    target.mCertificateNumberInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_idCardNumberInputItemView, "field 'mCertificateNumberInputItemView'", InputItemView.class);
    target.mPaymentNumberInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_numberInputItemView, "field 'mPaymentNumberInputItemView'", InputItemView.class);
    target.mBankNameEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bankNameEditText, "field 'mBankNameEditText'", AutoCompleteTextView.class);
    target.mPhoneInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_phoneInputItemView, "field 'mPhoneInputItemView'", InputItemView.class);
    target.mAddressInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_addressInputItemView, "field 'mAddressInputItemView'", InputItemView.class);
    // The listener wraps the action in a debounced click, so a rapid double tap on confirm runs
    // commit once rather than sending the form twice.
    view = Utils.findRequiredView(source, R.id.activity_merchant_confirmButton, "method 'commit'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchant_scanCardTextView, "method 'scanCard'");
    scanCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchant_scanIdCardTextView, "method 'scanIdCard'");
    scanIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanIdCard();
      }
    });
    // The place text starts mapSearch, which asks for location permissions.
    view = Utils.findRequiredView(source, R.id.activity_merchant_placeTextView, "method 'mapSearch'");
    placeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target has been cleared.
    ABCMerchantInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameInputItemView = null;
    target.mCertificateNumberInputItemView = null;
    target.mPaymentNumberInputItemView = null;
    target.mBankNameEditText = null;
    target.mPhoneInputItemView = null;
    target.mAddressInputItemView = null;

    // Each anonymous listener holds the activity, so removing them means the views no longer reach
    // it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    scanIdCardView.setOnClickListener(null);
    scanIdCardView = null;
    placeView.setOnClickListener(null);
    placeView = null;
  }
}
