/*
 * Collects a name and a bank card number to add a card to the merchant account, and hands the
 * finished record to the presenter. initViews asks the presenter for the driver's bank info by
 * phone number and, for userType "1", also starts an agreement query. The callbacks fill the name
 * field and the driverAuthInfo and agreementBean fields. The confirm handler in the view binding
 * then calls getMerchantInfo and submitMerchant, which GMMerchantEditActivity overrides for
 * editing. Event-bus messages supply the agreement picture id, and activity results go to the card
 * scanner.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.bean.EventSetImage;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessBankPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.MerchantDetailInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.android.util.AndroidUtils;
import app.common.base.util.BankCardUtils;
import app.driver.contract.BusinessBankPresenter;
import app.driver.contract.BusinessBankView;
import app.driver.photoselect.PhotoPicker;
import app.driver.photoselect.PhotoStrategyFactory;
import app.driver.presenter.BusinessMerchantPresenter;
import app.driver.core.mvp.ui.listener.bank.gm.LeaderAgreeCallback;
import app.network.request.QueryRequest;
import app.prefs.UserInfoStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

public class GMMerchantInActivity extends BaseActivity implements BusinessBankView {
    public BusinessMerchantInfo merchantInfo;
    public DriverAuthInfo driverAuthInfo;
    /**
     * Sent to the agreement screen as "which"; getMerchantInfo here sets it to "3", and the edit
     * subclass sets "1".
     */
    public String flowType = "1";
    @BindView(R.id.activity_merchant_in_gm_nameInputItemView)
    public InputItemView mNameInputItemView;
    @BindView(R.id.activity_merchant_in_gm_numberInputItemView)
    public InputItemView mPaymentNumberInputItemView;
    @BindView(R.id.activity_merchant_in_gm_bankNameLinearLayout)
    public LinearLayout bankNameLinearLayout;
    @BindView(R.id.activity_merchant_in_gm_bankNameInputItemView)
    public InputItemView bankNameInputItemView;
    @BindView(R.id.activity_merchant_in_gm_checkBox)
    public CheckBox registerCheckBox;
    /**
     * The confirm handler refuses to submit while this is false.
     */
    public boolean agreed;
    public String userType;
    public QueryRequest loader;
    /**
     * Nothing in this class assigns it. While it is null, showDriverInfo keeps the driver's name,
     * userType "1" cards get a null certNo, and confirm submits directly instead of opening the
     * agreement screen.
     */
    public LeaderAgreeBean agreementBean;
    /**
     * Replaced by the picture id from a "successimge" event and sent as collectgreementimg.
     */
    public String agreementImageId = "";
    /**
     * Created by the scan-card click in the view binding and kept so that onActivityResult can
     * pass results to it.
     */
    public PhotoPicker cardScanner;
    public PhotoStrategyFactory serviceHub;

    @Override
    public void initViews() {
        // serviceHub must exist before the scan-card click, which asks it for a BankCardSample
        // strategy.
        serviceHub = new PhotoStrategyFactory();
        userType = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
        HashMap<String, String> params = new HashMap<>();
        params.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        ((BusinessBankPresenter) presenter).loadBankInfo(params, true);
        registerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each change event flips agreed: starting from false, one check makes it true and
                // an uncheck makes it false again.
                agreed = !agreed;
            }
        });
        if ("1".equals(userType)) {
            loader = new QueryRequest();
            HashMap<String, String> map = new HashMap<>();
            // Runs only for userType "1"; getMerchantInfo takes certNo from agreementBean once it
            // has arrived.
            loader.fetch(this, map, true, true, bindToLifecycle(), new LeaderAgreeCallback(this));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new BusinessMerchantPresenter(this);
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public void showMerchant(BusinessMerchantInfo bean) {

    }

    @Override
    public void showDriverInfo(DriverAuthInfo result) {
        this.driverAuthInfo = result;
        // Carrier accounts (carrierstatus "1") show the carrier name, and the agreement's card
        // holder name replaces it when an agreement is loaded; other accounts show the driver
        // name. An empty name leaves the field as it was.
        if (!TextUtils.isEmpty(result.carrierstatus) && driverAuthInfo.carrierstatus.equals("1")) {
            if (!TextUtils.isEmpty(result.carriername)) {
                mNameInputItemView.setContent(result.carriername);
            }
            // An exception from the agreement getters is logged, and the name already set is kept.
            try {
                if (agreementBean != null && !TextUtils.isEmpty(agreementBean.getBankCardUserName())) {
                    mNameInputItemView.setContent(agreementBean.getBankCardUserName());
                }
            } catch (Exception e) {
                AndroidUtils.logLongInfo("", e.toString());
            }
        } else {
            if (!TextUtils.isEmpty(result.drivername)) {
                mNameInputItemView.setContent(result.drivername);
            }
        }
    }

    @Override
    public void onSubmitSuccess() {
        finish();
    }

    /**
     * Builds a new record on each call from the form and driverAuthInfo, with fixed values for
     * merchant type, auth code, deal type, mcc, account type and cert type, and no cert photos.
     * Example: name "A" and card "N" give merchantName, contactName, principalPerson and
     * bankCertName "A", bankCardNo "N", and branchName from resolveBankName("N").
     */
    public BusinessMerchantInfo getMerchantInfo() {
        // Without the driver record (not loaded yet, or its load failed) there is nothing to send.
        if (driverAuthInfo == null) {
            return null;
        }
        flowType = "3";
        String account = mNameInputItemView.getContent();
        String number = mPaymentNumberInputItemView.getContent();
        String bankName = resolveBankName(number);
        BusinessMerchantInfo bean = new BusinessMerchantInfo();
        bean.merchantType = "Natural";
        bean.merchantName = account;
        bean.authCode = "888888";
        bean.dealtype = "Internet";
        bean.mcc = "LifeService";
        MerchantDetailInfo detail = new MerchantDetailInfo();
        // The phone and ID number come from driverAuthInfo, which showDriverInfo stores.
        String phone = driverAuthInfo.drivertel;
        detail.contactMobile = phone;
        detail.contactName = account;
        detail.principalMobile = phone;
        detail.principalCertType = "IdentityCard";
        detail.principalCertNo = driverAuthInfo.driveridcard;
        detail.principalPerson = account;
        detail.certPhotoA = null;
        detail.certPhotoB = null;
        bean.merchantDetail = detail;
        BankCardParamInfo carParam = new BankCardParamInfo();
        carParam.bankCardNo = number;
        carParam.bankCertName = account;
        carParam.branchName = bankName;
        carParam.bankStatus = "1";
        carParam.accountType = "01";
        carParam.certType = "01";
        // userType "1" takes certNo from the agreement and attaches its picture id; other users
        // get the driver's ID number.
        if ("1".equals(userType)) {
            carParam.certNo = agreementBean != null ? agreementBean.getBankCardIdcard() : null;
            carParam.collectgreementimg = agreementImageId;
        } else {
            carParam.certNo = driverAuthInfo.driveridcard;
        }
        carParam.cardHolderAddress = "开户网点国美支付";
        bean.bankCardParam = carParam;
        return bean;
    }

    /**
     * Creates a new merchant; the edit subclass calls updateMerchant instead.
     */
    public void submitMerchant(BusinessMerchantInfo info) {
        ((BusinessBankPresenter) presenter).saveMerchant(info, true);
    }

    /**
     * Bank name for the card number, cut at the first middle dot.
     */
    public String resolveBankName(String number) {
        // Example: a result of "A·B" gives "A". Text without a middle dot, empty text or null is
        // returned as getBankName gave it.
        String bankName = BankCardUtils.getBankName(number);
        if (!TextUtils.isEmpty(bankName) && bankName.contains("\u00b7")) {
            bankName = bankName.split("\u00b7")[0];
        }
        return bankName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_in_gm;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "添加银行卡";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // cardScanner exists only after the scan-card click, so earlier results are handled by the
        // superclass alone.
        if (cardScanner != null) {
            cardScanner.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSetImage message) {
        // The event bus delivers these on the main thread; types other than these two are ignored.
        if ("successimge".equals(message.getType())) {
            agreementImageId = message.getPicId();
        } else if ("closeRenZheng".equals(message.getType())) {
            finish();
        }
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void onSmsCodeSent() {

    }

    @Override
    public void showPicture(int type, BusinessBankPictureInfo bean) {

    }

    @Override
    public void onMerchantSaved() {
        AndroidUtils.postBankCardList();
        AndroidUtils.showToast("申请成功");
        finish();
    }
}
