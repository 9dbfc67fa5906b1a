/*
 * Edit variant of the merchant sign-up screen: it reuses the parent's form, bindings, presenter
 * and prefill callbacks, but also reads merchantId from the launching intent. Submitting goes
 * through updateMerchant instead of saveMerchant, and the SMS request goes through
 * AuthCodeCallback, so the code is keyed by merchantId rather than by the phone number. Unlike the
 * parent's commit, this one never sets bankStatus and shows a shorter terms toast.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.os.Bundle;

import butterknife.OnClick;

import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.MerchantDetailInfo;

import app.android.util.AndroidUtils;
import app.account.CaptchaRequester;
import app.driver.contract.BusinessBankPresenter;

public class BusinessMerchantEditActivity extends BusinessMerchantInActivity {

    @Override
    public String getTitleText() {
        return "银行卡信息修改";
    }

    /**
     * Stays null when the intent has no extras or an empty bundle; AuthCodeCallback reads it when
     * the captcha succeeds.
     */
    public String merchantId;

    @Override
    public void initViews() {
        // The parent's bank-info load, business-info fetch and checkbox listener still run; this
        // override only adds the merchantId lookup afterwards.
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            merchantId = bundle.getString("merchantId");
        }
    }

    @Override
    @OnClick
    public void commit() {
        String name = mNameInputItemView.getContent();
        String certificateNumber = mCertificateNumberInputItemView.getContent();
        String phone = mPhoneInputItemView.getContent();
        String paymentNumber = mPaymentNumberInputItemView.getContent();
        String bankName = mBankNameInputItemView.getContent();
        String address = mAddressInputItemView.getContent();

        String code = mCodeEditText.getText().toString();

        BusinessMerchantInfo merchantInfo = new BusinessMerchantInfo();
        merchantInfo.merchantType = "Natural";
        merchantInfo.merchantName = name;
        merchantInfo.authCode = code;
        merchantInfo.dealtype = "Internet";
        merchantInfo.mcc = "LifeService";

        MerchantDetailInfo merchantDetailInfo = new MerchantDetailInfo();
        merchantDetailInfo.contactMobile = phone;
        merchantDetailInfo.contactName = name;
        merchantDetailInfo.principalMobile = phone;
        merchantDetailInfo.principalCertType = "IdentityCard";
        merchantDetailInfo.principalCertNo = certificateNumber;
        merchantDetailInfo.principalPerson = name;
        merchantDetailInfo.certPhotoA = frontPhotoUrl;
        merchantDetailInfo.certPhotoB = backPhotoUrl;
        merchantInfo.merchantDetail = merchantDetailInfo;

        BankCardParamInfo bankCardParamInfo = new BankCardParamInfo();
        bankCardParamInfo.bankCardNo = paymentNumber;
        bankCardParamInfo.bankCertName = name;
        bankCardParamInfo.branchName = bankName;
        bankCardParamInfo.accountType = "01";
        bankCardParamInfo.certType = "01";
        bankCardParamInfo.certNo = certificateNumber;
        bankCardParamInfo.cardHolderAddress = address;
        merchantInfo.bankCardParam = bankCardParamInfo;
        // The presenter's check runs before the terms flag, so invalid input returns before the
        // terms toast can appear.
        if (!((BusinessBankPresenter) presenter).isMerchantValid(merchantInfo)) {
            return;
        }
        if (!agreedToTerms) {
            AndroidUtils.showToast("请先阅读并同意网商银行订单账款合同");
            return;
        }
        ((BusinessBankPresenter) presenter).updateMerchant(merchantInfo, true);
    }

    @Override
    @OnClick
    public void getAuthCode() {
        // The phone field only feeds CaptchaRequester here; the SMS request itself carries
        // merchantId, not this number.
        String productNumber = mPhoneInputItemView.getContent();
        new CaptchaRequester(this, productNumber).requestCaptcha(new AuthCodeCallback(this));
    }
}
