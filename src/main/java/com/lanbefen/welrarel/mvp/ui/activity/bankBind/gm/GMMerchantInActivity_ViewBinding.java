/*
 * Connects GMMerchantInActivity, and through it the edit subclass, to its layout: five views are
 * looked up by id into the activity's fields, and four clickable views get debounced listeners.
 * The confirm listener holds the submission flow, checking the input and calling the activity's
 * getMerchantInfo and submitMerchant, so overriding those two changes what is sent. The two
 * agreement links open a web page, and the scan link starts the card photo picker. unbind clears
 * the fields and listeners and may run only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fgs.common.WebViewActivity;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.ui.activity.LeaderAgreeActivity;

import app.android.util.AndroidUtils;
import app.android.util.ValidateUtils;
import app.driver.photoselect.PhotoPicker;
import app.driver.core.mvp.ui.listener.bank.gm.BankCardPhotoCallback;
import app.verify.sample.BankCardSample;

public class GMMerchantInActivity_ViewBinding implements Unbinder {
    public GMMerchantInActivity target;
    /**
     * The click views are kept so that unbind can remove their listeners.
     */
    public View confirmButtonView;
    public View privacyPolicyView;
    public View personalLicenseView;
    public View scanCardView;

    public GMMerchantInActivity_ViewBinding(final GMMerchantInActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or belongs to another view type;
        // the string names the field in that error.
        target.mNameInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_gm_nameInputItemView, "field 'mNameInputItemView'", InputItemView.class);
        target.mPaymentNumberInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_gm_numberInputItemView, "field 'mPaymentNumberInputItemView'", InputItemView.class);
        target.bankNameLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_gm_bankNameLinearLayout, "field 'bankNameLinearLayout'", LinearLayout.class);
        target.bankNameInputItemView = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_gm_bankNameInputItemView, "field 'bankNameInputItemView'", InputItemView.class);
        target.registerCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_merchant_in_gm_checkBox, "field 'registerCheckBox'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.activity_merchant_in_gm_confirmButton, "method 'commit'");
        this.confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The checks run in order, and the first failure shows a toast and returns: empty
                // name, no record, empty name or number in the record, invalid card number, box
                // not agreed, then unknown bank.
                String account = target.mNameInputItemView.getContent();
                if (TextUtils.isEmpty(account)) {
                    AndroidUtils.showToast("姓名不能为空");
                    return;
                }
                // The record is rebuilt on every tap, so form changes made after an earlier failed
                // tap are picked up.
                target.merchantInfo = target.getMerchantInfo();
                // No record to build from yet: the load the screen started hasn't delivered it
                if (target.merchantInfo == null) {
                    AndroidUtils.showToast("获取信息失败");
                    return;
                }
                AndroidUtils.logLongInfo("", target.merchantInfo.toString());
                BankCardParamInfo carParam = target.merchantInfo.bankCardParam;
                String name = carParam.bankCertName;
                String number = carParam.bankCardNo;
                boolean isVerified;
                // The record's name and number are the form values just copied in, so these checks
                // repeat the empty-name test and add the card format test.
                if (TextUtils.isEmpty(name)) {
                    AndroidUtils.showToast("请输入姓名");
                    isVerified = false;
                } else if (TextUtils.isEmpty(number)) {
                    AndroidUtils.showToast("请输入银行卡号");
                    isVerified = false;
                } else {
                    // isBankCard decides validity once both fields are non-empty.
                    isVerified = !TextUtils.isEmpty(number) && ValidateUtils.isBankCard(number);
                    if (!isVerified) {
                        AndroidUtils.showToast("请输入正确的银行卡号");
                    }
                }
                if (!isVerified) return;
                if (!target.agreed) {
                    AndroidUtils.showToast("请先阅读并同意《授权协议》");
                    return;
                }
                // Example: the first tap with an unrecognised card shows the hidden bank name
                // field and stops; the next tap reads the typed name, or stops again while that
                // field is empty.
                String bankName = target.merchantInfo.bankCardParam.branchName;
                // The bank could not be recognised from the card number, so it has to be typed in
                if (bankName.contains("无法识别银行卡所属银行")) {
                    if (target.bankNameLinearLayout.getVisibility() == View.GONE) {
                        target.bankNameLinearLayout.setVisibility(View.VISIBLE);
                        target.bankNameInputItemView.setContent("");
                        AndroidUtils.showToast("无法识别当前银行卡所属银行，请手动输入");
                        return;
                    } else {
                        bankName = target.bankNameInputItemView.getContent();
                        if (TextUtils.isEmpty(bankName)) {
                            AndroidUtils.showToast("请输入所属银行名称");
                            return;
                        }
                    }
                }
                // The final bank name, detected or typed, is written back before either submit
                // path.
                target.merchantInfo.bankCardParam.branchName = bankName;

                // A userType "1" user with a loaded agreement goes to the agreement screen with
                // the name, card number, bank name and flowType instead of submitting here.
                // Without an agreement, or for other users, the record is submitted straight away.
                if ("1".equals(target.userType)) {
                    if (null != target.agreementBean) {
                        // The card number is read again from the form; it matches the bankCardNo
                        // that getMerchantInfo set.
                        String bankCard = target.mPaymentNumberInputItemView.getContent();
                        Bundle bundle = new Bundle();
                        bundle.putString("web", target.agreementBean.getContent());
                        bundle.putString("name", account);
                        bundle.putString("accountNumber", bankCard);
                        bundle.putString("bankCardName", bankName);
                        bundle.putString("which", target.flowType);
                        target.openActivity(LeaderAgreeActivity.class, bundle);
                    } else {
                        target.submitMerchant(target.merchantInfo);
                    }
                } else {
                    target.submitMerchant(target.merchantInfo);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_merchant_in_gm_privacyPolicyTextView, "method 'privacyPolicy'");
        this.privacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the order account contract in the app's web view, passing the page address
                // and a title as extras.
                Intent intent = new Intent();
                intent.setClass(target, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://service.example/api/"
                        + "smc/systemcause/cause?terminal=android&type=OrderAccountManagement");
                bundle.putString("title", "网商银行订单账款合同");
                intent.putExtras(bundle);
                target.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_merchant_in_gm_personalLicenseTextView, "method 'personalLicense'");
        this.personalLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Works like the link above, but for the authorisation agreement that the check
                // box refers to.
                Intent intent = new Intent();
                intent.setClass(target, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://service.example/api/"
                        + "smc/systemcause/cause?terminal=android&type=PersonalLicenseAgreement");
                bundle.putString("title", "授权协议");
                intent.putExtras(bundle);
                target.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_merchant_in_gm_scanCardTextView, "method 'scanCard'");
        this.scanCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // serviceHub is set in initViews; the picker is stored on the activity so that
                // onActivityResult can forward results to it.
                BankCardSample sample = target.serviceHub.createStrategy(BankCardSample.class);
                target.cardScanner = new PhotoPicker(sample);
                target.cardScanner.showDialog(target, new BankCardPhotoCallback(target));
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so a second call throws.
        GMMerchantInActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mNameInputItemView = null;
            target.mPaymentNumberInputItemView = null;
            target.bankNameLinearLayout = null;
            target.bankNameInputItemView = null;
            target.registerCheckBox = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold click handlers that capture the activity.
            this.confirmButtonView.setOnClickListener(null);
            this.confirmButtonView = null;
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            this.personalLicenseView.setOnClickListener(null);
            this.personalLicenseView = null;
            this.scanCardView.setOnClickListener(null);
            this.scanCardView = null;
        }
    }
}
