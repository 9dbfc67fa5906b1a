/*
 * Binds the sign-up layout to BusinessMerchantInActivity: the constructor looks up each required
 * view by id, stores typed references in the activity's fields and attaches debouncing click
 * listeners, keeping each clicked view in its own field for unbind. The code and confirm buttons
 * call getAuthCode and commit, which are overridable, so a subclass such as the edit screen runs
 * its own versions. The two agreement links open WebViewActivity with a url and title bundle,
 * while the photo and scan views have empty handlers. unbind may run once: it nulls the activity
 * reference, the listed fields and every listener, and a second call throws.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.WebViewActivity;
import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public class BusinessMerchantInActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is the marker that the bindings were cleared.
   */
  public BusinessMerchantInActivity activity;

  public View frontPhotoView;

  public View backPhotoView;

  public View codeTextView;

  public View confirmView;

  public View privacyPolicyView;

  public View personalLicenseView;

  public View scanCardView;

  public View scanIdCardView;

  /**
   * ButterKnife's findRequiredView and findRequiredViewAsType throw if an id is missing from the
   * layout, so every id below must exist in it.
   */
  public BusinessMerchantInActivity_ViewBinding(BusinessMerchantInActivity target, View source) {
    activity = target;

    View view;
    target.mIdCardPhotoLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_idCardPhotoLinearLayout, "field 'mIdCardPhotoLinearLayout'", LinearLayout.class);
    target.mLineView = Utils.findRequiredView(source, R.id.activity_merchant_in_business_lineView, "field 'mLineView'");
    // One lookup serves both the field and the listener: castView checks the type, and the untyped
    // view is kept in frontPhotoView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_frontPhotoImageView, "field 'mFrontPhotoImageView' and method 'selectFrontPhoto'");
    target.mFrontPhotoImageView = Utils.castView(view, R.id.activity_merchant_bind_frontPhotoImageView, "field 'mFrontPhotoImageView'", ImageView.class);
    frontPhotoView = view;
    // Setting a listener also makes the image clickable, but the handler body is empty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // nothing to do on click
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_backPhotoImageView, "field 'mBackPhotoImageView' and method 'selectBackPhoto'");
    target.mBackPhotoImageView = Utils.castView(view, R.id.activity_merchant_bind_backPhotoImageView, "field 'mBackPhotoImageView'", ImageView.class);
    backPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // nothing to do on click
      }
    });
    target.mNameInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_nameInputItemView, "field 'mNameInputItemView'", InputItemView.class);
    target.mCertificateNumberInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_idCardNumberInputItemView, "field 'mCertificateNumberInputItemView'", InputItemView.class);
    target.mPaymentNumberInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_numberInputItemView, "field 'mPaymentNumberInputItemView'", InputItemView.class);
    target.mBankNameInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_bankNameInputItemView, "field 'mBankNameInputItemView'", InputItemView.class);
    target.mBankNameEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_bankNameEditText, "field 'mBankNameEditText'", AutoCompleteTextView.class);
    target.mPhoneLineView = Utils.findRequiredView(source, R.id.activity_merchant_bind_phoneLineView, "field 'mPhoneLineView'");
    target.mPhoneInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_phoneInputItemView, "field 'mPhoneInputItemView'", InputItemView.class);
    target.mAddressInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_addressInputItemView, "field 'mAddressInputItemView'", InputItemView.class);
    target.mRegionSettingItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_regionSettingItemView, "field 'mRegionSettingItemView'", SettingItemView.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_bind_codeEditText, "field 'mCodeEditText'", ClearEditText.class);
    // mCodeTextView is also the view the SMS countdown timer is built on.
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_codeTextView, "field 'mCodeTextView' and method 'getAuthCode'");
    target.mCodeTextView = Utils.castView(view, R.id.activity_merchant_bind_codeTextView, "field 'mCodeTextView'", TextView.class);
    codeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getAuthCode();
      }
    });
    // No listener is set on the checkbox here; the activity adds one in initViews.
    target.registerCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_business_checkBox, "field 'registerCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_confirmButton, "method 'commit'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit();
      }
    });
    // Opens the contract named in commit's terms toast, using the same title text.
    view = Utils.findRequiredView(source, R.id.activity_merchant_in_business_privacyPolicyTextView, "method 'privacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity itself serves as the Context, so the page opens as a new screen above the
        // form.
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // url and title are the only extras passed; the two agreement links differ only in the
        // type query value and the title.
        bundle.putString("url", "https://service.example/api/" + "smc/systemcause/cause?terminal=android&type=OrderAccountManagement");
        bundle.putString("title", "网商银行订单账款合同");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
    // Same flow as the contract link, for the authorization agreement, the second document named
    // in commit's toast.
    view = Utils.findRequiredView(source, R.id.activity_merchant_in_business_personalLicenseTextView, "method 'personalLicense'");
    personalLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Context context = target;
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://service.example/api/" + "smc/systemcause/cause?terminal=android&type=PersonalLicenseAgreement");
        bundle.putString("title", "授权协议");
        intent.putExtras(bundle);
        context.startActivity(intent);
      }
    });
    // Both scan entries get only an empty handler.
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_scanCardTextView, "method 'scanCard'");
    scanCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // nothing to do on click
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_merchant_bind_scanIdCardTextView, "method 'scanIdCard'");
    scanIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // nothing to do on click
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after the activity reference is nulled.
    BusinessMerchantInActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mFrontPhotoImageView = null;
    target.mBackPhotoImageView = null;
    target.mNameInputItemView = null;
    target.mCertificateNumberInputItemView = null;
    target.mPaymentNumberInputItemView = null;
    target.mBankNameInputItemView = null;
    target.mPhoneInputItemView = null;
    target.mAddressInputItemView = null;
    target.mCodeEditText = null;
    target.mCodeTextView = null;
    target.registerCheckBox = null;

    // Each listener set in the constructor is removed and each view field nulled, so this binding
    // no longer holds the views.
    frontPhotoView.setOnClickListener(null);
    frontPhotoView = null;
    backPhotoView.setOnClickListener(null);
    backPhotoView = null;
    codeTextView.setOnClickListener(null);
    codeTextView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    personalLicenseView.setOnClickListener(null);
    personalLicenseView = null;
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    scanIdCardView.setOnClickListener(null);
    scanIdCardView = null;
  }
}
