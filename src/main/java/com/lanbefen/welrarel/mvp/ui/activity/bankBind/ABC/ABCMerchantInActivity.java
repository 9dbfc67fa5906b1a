/*
 * Collects a merchant's name, ID number, bank card, bank name and phone, and submits them as an
 * ABC sub-merchant registration. initViews prefills the inputs from a fetch, prepares the photo
 * picker and wires the bank-name autocomplete to the cached bank list. commit copies the inputs
 * and fixed codes into merchantInfo and checks them in order. If all checks pass, it posts them
 * through the MerchantPresenter's request helper with an ABCMerchantCallback. saveCredentials then
 * opens ABCMerchantSignActivity with the merchant id. onActivityResult fills the address from a
 * returned place and passes every result on to the photo picker.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;

import com.fgs.common.CommonResponse;
import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.BankInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.common.base.permission.PermissionHelper;
import app.android.util.IdCardUtils;
import app.android.util.ValidateUtils;
import app.util.StringUtils;
import app.api.ApiService;
import app.driver.contract.TokenView;
import app.driver.presenter.ABCMerchantCallback;
import app.driver.presenter.MerchantPresenter;
import app.network.request.PagedListRequest;
import app.driver.core.mvp.ui.listener.bank.abc.AppSettingsPermissionCallback;
import app.driver.core.mvp.ui.listener.bank.abc.LocationPermissionCallback;
import app.driver.core.mvp.ui.listener.bank.abc.LocationRationaleCallback;
import app.adapter.BankListAdapter;
import app.account.BankInfoCache;
import app.driver.photoselect.PhotoPicker;
import app.driver.photoselect.PhotoStrategyFactory;
import app.verify.sample.BankCardSample;

import java.util.HashMap;
import java.util.List;

/**
 * 农行商户进件
 */

public class ABCMerchantInActivity extends BaseActivity implements TokenView {

    /**
     * The input views are assigned by ABCMerchantInActivity_ViewBinding, not here, and are null
     * again after its unbind.
     */
    @BindView(R.id.activity_merchant_nameInputItemView)
    public InputItemView mNameInputItemView;
    @BindView(R.id.activity_merchant_idCardNumberInputItemView)
    public InputItemView mCertificateNumberInputItemView;
    @BindView(R.id.activity_merchant_numberInputItemView)
    public InputItemView mPaymentNumberInputItemView;
    @BindView(R.id.activity_merchant_bankNameEditText)
    public AutoCompleteTextView mBankNameEditText;
    @BindView(R.id.activity_merchant_phoneInputItemView)
    public InputItemView mPhoneInputItemView;
    @BindView(R.id.activity_merchant_addressInputItemView)
    public InputItemView mAddressInputItemView;

    /**
     * Created in initViews; onActivityResult hands every result to it.
     */
    public PhotoPicker activityResultHelper;
    public PhotoStrategyFactory viewModelProvider;
    /**
     * One instance is created in initViews and reused. Each commit overwrites every field it
     * sends, so values from an earlier attempt never carry into a later one.
     */
    public ABCMerchantInfo merchantInfo;
    public BankListAdapter bankNameAdapter;
    public PagedListRequest requestHelper;

    /**
     * commit casts presenter to MerchantPresenter, so the presenter created here must stay of that
     * type.
     */
    @Override
    public BasePresenter createPresenter() {
        return new MerchantPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_in_abc;
    }

    @Override
    public String getTitleText() {
        return "商户信息同步";
    }

    @Override
    public void initViews() {
        viewModelProvider = new PhotoStrategyFactory();
        activityResultHelper = new PhotoPicker(
                viewModelProvider.createStrategy(BankCardSample.class));
        requestHelper = new PagedListRequest();
        // The prefill request starts as soon as the views exist. Its result arrives later and can
        // overwrite anything typed meanwhile.
        requestHelper.fetch(this, true, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Only a response with code 20000 fills the inputs. Any other code, a null parse
                // result or onError leaves them as they are and shows nothing. The address input
                // is never prefilled.
                if (((CommonResponse) response).getCode() == 20000) {
                    ABCMerchantInfo merchantInfo = StringUtils.parseData((CommonResponse) response, ABCMerchantInfo.class);
                    if (merchantInfo != null) {
                        mNameInputItemView.setContent(merchantInfo.accountName);
                        mCertificateNumberInputItemView.setContent(merchantInfo.certificateNo);
                        mPaymentNumberInputItemView.setContent(merchantInfo.account);
                        mBankNameEditText.setText(merchantInfo.bankName);
                        mPhoneInputItemView.setContent(merchantInfo.mobilePhone);
                    }
                }
            }

            @Override
            public void onError(ApiError error) {

            }
        });

        // The fetch callback declares its own local merchantInfo, so this field is never filled
        // from the prefill response; commit builds it from the inputs.
        merchantInfo = new ABCMerchantInfo();

        bankNameAdapter = new BankListAdapter();
        bankNameAdapter.allBanks = BankInfoCache.SingletonHolder.instance.banks;
        mBankNameEditText.setAdapter(bankNameAdapter);
        // The drop-down is anchored to the surrounding bank-name row, so it lines up with the
        // whole row rather than the edit text alone.
        mBankNameEditText.setDropDownAnchor(R.id.activity_merchant_bankNameLinearLayout);
        mBankNameEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position refers to the adapter's current filtered list, not allBanks. For
                // example, typing narrows ten banks to three, and tapping the second picks
                // filteredBanks index 1. The null and size checks skip the click if that list is
                // missing or has shrunk.
                List<BankInfo> banks = bankNameAdapter.filteredBanks;
                if (banks != null && position < banks.size()) {
                    String bankName = banks.get(position).bankName;
                    if (!TextUtils.isEmpty(bankName)) {
                        // 选中条目后填入到编辑框，并把光标移到末端；
                        mBankNameEditText.setText(bankName);
                        mBankNameEditText.setSelection(bankName.length());
                    }
                }
            }
        });
    }

    public void scanCard() {
    }

    public void scanIdCard() {
    }

    public void mapSearch() {
        // On Android 10 and later, the background location permission is checked first, with its
        // own helper instance and an AppSettingsPermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            new PermissionHelper().checkPermission(this, "android.permission.ACCESS_BACKGROUND_LOCATION", new AppSettingsPermissionCallback(this));
        }
        // The fine location check and the request share this helper instance, which both callbacks
        // also receive.
        PermissionHelper permissionHelper = new PermissionHelper();
        // 请求定位权限
        permissionHelper.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION", new LocationPermissionCallback(this, permissionHelper));
        permissionHelper.request(this, "android.permission.ACCESS_FINE_LOCATION", new LocationRationaleCallback(this, permissionHelper));
    }

    public void commit() {
        // The address input is not read here, so it is not part of the submitted form.
        String name = mNameInputItemView.getContent();
        String certificateNo = mCertificateNumberInputItemView.getContent();
        String account = mPaymentNumberInputItemView.getContent();
        String bankName = mBankNameEditText.getText().toString();
        String mobilePhone = mPhoneInputItemView.getContent();

        // The entered name fills three fields: sub-merchant name, contact name and account name.
        merchantInfo.subMerName = name;
        // The type and code values set in this block are constants, sent unchanged on every
        // submission.
        merchantInfo.subMerType = "1";
        merchantInfo.contactName = name;
        merchantInfo.certificateType = "I";
        merchantInfo.certificateNo = certificateNo;
        merchantInfo.accountName = name;
        merchantInfo.account = account;
        merchantInfo.bankName = bankName;
        merchantInfo.mobilePhone = mobilePhone;
        merchantInfo.announce = "1";
        merchantInfo.companyCertType = "U";
        merchantInfo.accountType = "401";
        merchantInfo.notifyUrl = "https://service.example/api/abcpay/resultNotify";

        MerchantPresenter merchantPresenter = (MerchantPresenter) presenter;
        // The checks run in order, and only the first failure is shown. For example, with the name
        // filled and ID number "123": the number is non-empty but fails IdCardUtils.isIdCard, so
        // "请输入正确的身份证号" is shown, valid stays false and nothing is sent.
        boolean valid = false;
        if (TextUtils.isEmpty(name)) {
            merchantPresenter.view.showMessage("请输入姓名");
        } else if (TextUtils.isEmpty(merchantInfo.certificateNo)) {
            merchantPresenter.view.showMessage("请输入身份证号");
        } else if (!IdCardUtils.isIdCard(merchantInfo.certificateNo)) {
            merchantPresenter.view.showMessage("请输入正确的身份证号");
        } else if (TextUtils.isEmpty(merchantInfo.account)) {
            merchantPresenter.view.showMessage("请输入银行卡号");
        } else if (!ValidateUtils.isBankCard(merchantInfo.account)) {
            merchantPresenter.view.showMessage("请输入正确的银行卡号");
        } else if (TextUtils.isEmpty(merchantInfo.bankName)) {
            merchantPresenter.view.showMessage("请输入所属银行");
        } else if (TextUtils.isEmpty(merchantInfo.mobilePhone)) {
            merchantPresenter.view.showMessage("请输入银行预留手机号");
        } else if (!ValidateUtils.isMobile(merchantInfo.mobilePhone)) {
            merchantPresenter.view.showMessage("请输入正确的手机号");
        } else {
            // The presenter receives merchantInfo only once every check has passed.
            merchantPresenter.merchantInfo = merchantInfo;
            valid = true;
        }

        if (valid) {
            // Form keys use the txt prefix; each value comes straight from merchantInfo and is not
            // trimmed or re-checked here.
            HashMap<String, String> map = new HashMap<>();
            map.put("txtSubMerName", merchantInfo.subMerName);
            map.put("txtSubMerType", merchantInfo.subMerType);
            map.put("txtContactName", merchantInfo.contactName);
            map.put("txtCertificateType", merchantInfo.certificateType);
            map.put("txtCertificateNo", merchantInfo.certificateNo);
            map.put("txtReceiveAccountName", merchantInfo.accountName);
            map.put("txtReceiveAccount", merchantInfo.account);
            map.put("txtReceiveBankName", merchantInfo.bankName);
            map.put("txtBankMobileNum", merchantInfo.mobilePhone);
            map.put("txtReceiveAccountType", merchantInfo.accountType);
            map.put("txtNotifyUrl", merchantInfo.notifyUrl);
            map.put("txtAnnounce", merchantInfo.announce);
            map.put("txtMerCertificateType", merchantInfo.companyCertType);
            RequestHelper helper = merchantPresenter.model;
            Context context = merchantPresenter.context;
            // The presenter's RequestHelper builds the body from the map, and the call is tied to
            // the view's lifecycle. The outcome goes to ABCMerchantCallback, which holds the
            // presenter.
            helper.request(context,
                    RetrofitManager.getInstance().retrofit.create(ApiService.class).regSubMerInfo(helper.buildBody(map)),
                    new ABCMerchantCallback(merchantPresenter),
                    merchantPresenter.view.bindToLifecycle(), true, true);
        }
    }

    /**
     * Called through TokenView; the bank card number is passed under the key accountNumber, not
     * under its own parameter name.
     */
    @Override
    public void saveCredentials(String merchantId, String bankCardNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        bundle.putString("accountNumber", bankCardNumber);
        openActivity(ABCMerchantSignActivity.class, bundle);
    }

    @Override
    public void clearCredentials() {

    }

    /**
     * Returns null: this screen hosts no fragment.
     */
    @Override
    public BaseFragment createFragment() {
        return null;
    }

    /**
     * The activity serves as its own BaseView.
     */
    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 accepts only result code 1 with non-empty extras; an empty or missing
        // place string leaves the address untouched.
        switch (requestCode) {
            case 0:
                if (resultCode == 1 && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null && !extras.isEmpty()) {
                        String place = extras.getString("place");
                        if(!TextUtils.isEmpty(place)){
                            mAddressInputItemView.setContent(place);
                            // The address edit text is made focusable and its cursor placed after
                            // the place text, so the user can go on editing it.
                            mAddressInputItemView.getEditTextView().setFocusable(true);
                            mAddressInputItemView.getEditTextView().setSelection(place.length());
                        }
                    }
                }
                break;
        }

        // Every result, including code 0, also reaches the photo picker; the null check covers
        // results that arrive before initViews has created it.
        if (activityResultHelper != null) {
            activityResultHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
