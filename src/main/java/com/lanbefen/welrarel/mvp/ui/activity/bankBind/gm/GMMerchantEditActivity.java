/*
 * Reuses the add-card screen of GMMerchantInActivity to edit a card that already exists. initViews
 * adds a fetch of the current merchant, whose result reaches showMerchant and is kept in
 * merchantInfo. getMerchantInfo then writes the form values into that record's bankCardParam
 * instead of building a new record, and submitMerchant sends it as an update rather than a save.
 * The confirm handler in GMMerchantInActivity's view binding calls both through the activity, so
 * these overrides change what it sends.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm;

import android.text.TextUtils;

import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.android.util.AndroidUtils;
import app.driver.contract.BusinessBankPresenter;
import app.driver.presenter.BusinessInfoCallback;
import app.driver.presenter.BusinessMerchantPresenter;

public class GMMerchantEditActivity extends GMMerchantInActivity {

    @Override
    public void initViews() {
        super.initViews();
        BusinessMerchantPresenter merchantPresenter = (BusinessMerchantPresenter) this.presenter;
        // Besides the parent's loading, this fetches the existing merchant, tied to the view's
        // lifecycle.
        merchantPresenter.pageRequest.fetch(merchantPresenter.context, true,
                merchantPresenter.view.bindToLifecycle(), new BusinessInfoCallback(merchantPresenter));
    }

    @Override
    public BusinessMerchantInfo getMerchantInfo() {
        String account = this.mNameInputItemView.getContent();
        String number = this.mPaymentNumberInputItemView.getContent();
        String bankName = this.resolveBankName(number);

        // merchantInfo comes from showMerchant; until it has arrived there is nothing to edit.
        if (this.merchantInfo == null) {
            return null;
        }
        // Its bankCardParam is changed in place.
        BankCardParamInfo carParam = this.merchantInfo.bankCardParam;
        carParam.bankCertName = account;
        carParam.branchName = bankName;
        carParam.bankCardNo = number;

        // flowType stays "1" here, while the base getMerchantInfo sets "3"; the confirm handler
        // passes it to the agreement screen as "which". For userType "1", certNo falls back to the
        // record's own value while no agreement has arrived.
        if ("1".equals(this.userType)) {
            this.flowType = "1";
            this.merchantInfo.bankCardParam.certNo = this.agreementBean != null ? this.agreementBean.getBankCardIdcard() : this.merchantInfo.bankCardParam.certNo;
            this.merchantInfo.bankCardParam.collectgreementimg = this.agreementImageId;
        }

        return this.merchantInfo;
    }

    @Override
    public void submitMerchant(BusinessMerchantInfo info) {
        ((BusinessBankPresenter) this.presenter).updateMerchant(info, true);
    }

    @Override
    public void showDriverInfo(DriverAuthInfo info) {
        // The driver info callback may arrive after the screen has closed, and the views are not
        // touched then. Unlike the base version, driverAuthInfo is not stored, because this
        // getMerchantInfo does not read it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (!TextUtils.isEmpty(info.carrierstatus) && info.carrierstatus.equals("1")) {
            this.mNameInputItemView.setContent(info.carriername);
            try {
                if (this.agreementBean != null && !TextUtils.isEmpty(this.agreementBean.getBankCardUserName())) {
                    this.mNameInputItemView.setContent(this.agreementBean.getBankCardUserName());
                }
            } catch (Exception e) {
                AndroidUtils.logLongInfo("", e.toString());
            }

        } else {
            this.mNameInputItemView.setContent(info.drivername);
        }

    }

    @Override
    public void showMerchant(BusinessMerchantInfo info) {
        // Only the card number is pre-filled from the record; the name field is filled by
        // showDriverInfo.
        this.merchantInfo = info;
        this.mPaymentNumberInputItemView.setContent(info.bankCardParam.bankCardNo);
    }

    @Override
    public String getTitleText() {
        return "编辑银行卡";
    }

}
