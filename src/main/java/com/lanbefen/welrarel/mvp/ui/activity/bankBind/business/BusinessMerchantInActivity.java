/*
 * Merchant sign-up form for binding a bank card. initViews starts a bank-info load and a
 * business-info fetch, and the presenter answers through the BusinessBankView methods here to
 * prefill the form. showDriverInfo fills name, ID number and phone and asks the presenter to
 * upload each ID photo id present with index 1 or 2; showPicture then stores the returned URL by
 * that index. getAuthCode runs a captcha check whose success requests an SMS code, and
 * onSmsCodeSent starts a 60-second countdown on the code button. commit builds a
 * BusinessMerchantInfo, validates it, requires the terms flag, sets bankStatus and calls
 * saveMerchant; onMerchantSaved then calls AndroidUtils.postBankCardList, toasts and closes.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessBankPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.MerchantDetailInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.image.ImageLoader;
import app.android.util.AndroidUtils;
import app.android.util.CountDownTextTimer;
import app.account.CaptchaRequester;
import app.driver.contract.BusinessBankPresenter;
import app.driver.contract.BusinessBankView;
import app.driver.presenter.BusinessInfoCallback;
import app.driver.presenter.BusinessMerchantPresenter;
import app.prefs.UserInfoStore;
import app.util.StringUtils;

import java.util.HashMap;

public class BusinessMerchantInActivity extends BaseActivity implements BusinessBankView {

    @BindView(R.id.activity_merchant_bind_nameInputItemView)
    public InputItemView mNameInputItemView;
    @BindView(R.id.activity_merchant_bind_idCardNumberInputItemView)
    public InputItemView mCertificateNumberInputItemView;
    @BindView(R.id.activity_merchant_bind_numberInputItemView)
    public InputItemView mPaymentNumberInputItemView;
    @BindView(R.id.activity_merchant_bind_bankNameInputItemView)
    public InputItemView mBankNameInputItemView;
    @BindView(R.id.activity_merchant_bind_bankNameEditText)
    public AutoCompleteTextView mBankNameEditText;
    @BindView(R.id.activity_merchant_in_business_lineView)
    public View mLineView;
    @BindView(R.id.activity_merchant_bind_idCardPhotoLinearLayout)
    public LinearLayout mIdCardPhotoLinearLayout;
    @BindView(R.id.activity_merchant_bind_frontPhotoImageView)
    public ImageView mFrontPhotoImageView;
    @BindView(R.id.activity_merchant_bind_backPhotoImageView)
    public ImageView mBackPhotoImageView;
    @BindView(R.id.activity_merchant_bind_phoneLineView)
    public View mPhoneLineView;
    @BindView(R.id.activity_merchant_bind_phoneInputItemView)
    public InputItemView mPhoneInputItemView;
    @BindView(R.id.activity_merchant_bind_addressInputItemView)
    public InputItemView mAddressInputItemView;
    @BindView(R.id.activity_merchant_bind_regionSettingItemView)
    public SettingItemView mRegionSettingItemView;
    @BindView(R.id.activity_merchant_bind_codeEditText)
    public ClearEditText mCodeEditText;
    @BindView(R.id.activity_merchant_bind_codeTextView)
    public TextView mCodeTextView;
    @BindView(R.id.activity_merchant_in_business_checkBox)
    public CheckBox registerCheckBox;

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    /**
     * The activity is its own view, so presenter callbacks such as showDriverInfo and showPicture
     * arrive here.
     */
    @Override
    public BaseView createView() {
        return this;
    }

    /**
     * Starts false and flips on each checkbox change event; commit refuses to submit while it is
     * false.
     */
    public boolean agreedToTerms;
    /**
     * Set only by showDriverInfo; commit compares it with the entered ID number to pick
     * bankStatus.
     */
    public String driverIdCardNumber;
    /**
     * Filled by showPicture after an upload or by showMerchant from a saved record, whichever runs
     * last; commit sends these as certPhotoA and certPhotoB, null if neither has run.
     */
    public String frontPhotoUrl;
    public String backPhotoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_in_business;
    }

    @Override
    public String getTitleText() {
        return "添加银行卡";
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public void initViews() {
        // The phone held in UserInfoStore is the key for the bank-info load.
        HashMap<String, String> params = new HashMap<>();
        params.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        ((BusinessBankPresenter) presenter).loadBankInfo(params, true);
        // This local shadows the presenter field: it is the same object cast to
        // BusinessMerchantPresenter so its pageRequest, context and view can be reached, the fetch
        // is tied to the view's lifecycle, and its result goes to BusinessInfoCallback.
        BusinessMerchantPresenter presenter = (BusinessMerchantPresenter) this.presenter;
        presenter.pageRequest.fetch(presenter.context, true,
                presenter.view.bindToLifecycle(), new BusinessInfoCallback(presenter));

        // The listener ignores the checked argument and toggles the flag instead.
        registerCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                agreedToTerms = !agreedToTerms;
            }
        });
    }

    /**
     * Photo ids from driver info, sent as picture_id in the upload requests.
     */
    public String frontPictureId;
    public String backPictureId;

    /**
     * Prefills from an existing merchant record; bankCardParam and merchantDetail must be non-null
     * or this throws NullPointerException. The phone comes from UserInfoStore, not from the
     * record.
     */
    @Override
    public void showMerchant(BusinessMerchantInfo businessMerchantInfo) {
        mNameInputItemView.setContent(businessMerchantInfo.bankCardParam.bankCertName);
        mCertificateNumberInputItemView.setContent(businessMerchantInfo.bankCardParam.certNo);
        mPaymentNumberInputItemView.setContent(businessMerchantInfo.bankCardParam.bankCardNo);
        mBankNameInputItemView.setContent(businessMerchantInfo.bankCardParam.branchName);
        mAddressInputItemView.setContent(businessMerchantInfo.bankCardParam.cardHolderAddress);
        mPhoneInputItemView.setContent(UserInfoStore.Holder.INSTANCE.getPhone());
        MerchantDetailInfo merchantDetailInfo = businessMerchantInfo.merchantDetail;
        frontPhotoUrl = merchantDetailInfo.certPhotoA;
        backPhotoUrl = merchantDetailInfo.certPhotoB;
    }

    @Override
    public void showDriverInfo(DriverAuthInfo driverAuthInfo) {
        // These ids are kept so the upload requests below can send them.
        frontPictureId = driverAuthInfo.idcardtphoto;
        backPictureId = driverAuthInfo.idcardfphoto;
        driverIdCardNumber = driverAuthInfo.driveridcard;
        mNameInputItemView.setContent(driverAuthInfo.drivername);
        mCertificateNumberInputItemView.setContent(driverAuthInfo.driveridcard);
        mPhoneInputItemView.setContent(UserInfoStore.Holder.INSTANCE.getPhone());
        // Each side is loaded and uploaded only when its id is non-empty; the last argument, 1 for
        // front and 2 for back, comes back as the index in showPicture so the URL lands in the
        // right field.
        if (!TextUtils.isEmpty(driverAuthInfo.idcardtphoto)) {
            ImageLoader.getInstance().loadImage(mFrontPhotoImageView, driverAuthInfo.idcardtphoto);
            HashMap<String, String> params = new HashMap<>();
            params.put("picture_id", frontPictureId);
            params.put("photo_type", "01");
            ((BusinessBankPresenter) presenter).uploadPhoto(params, false, 1);
        }
        if (!TextUtils.isEmpty(driverAuthInfo.idcardfphoto)) {
            ImageLoader.getInstance().loadImage(mBackPhotoImageView, driverAuthInfo.idcardfphoto);
            HashMap<String, String> params = new HashMap<>();
            params.put("picture_id", backPictureId);
            params.put("photo_type", "02");
            ((BusinessBankPresenter) presenter).uploadPhoto(params, false, 2);
        }
    }

    /**
     * Closes the screen without the toast or list refresh that onMerchantSaved does.
     */
    @Override
    public void onSubmitSuccess() {
        finish();
    }

    /**
     * Runs from the confirm button; isMerchantValid is checked before the terms flag, so invalid
     * input returns before the terms toast.
     */
    @OnClick
    public void commit() {
        // The bank name and address inputs are sent as branch and holder address.
        String name = mNameInputItemView.getContent();
        String certificateNumber = mCertificateNumberInputItemView.getContent();
        String phone = mPhoneInputItemView.getContent();
        String paymentNumber = mPaymentNumberInputItemView.getContent();

        // Read straight from the EditText, so an empty box gives an empty string rather than null.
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
        // Null if no upload result or saved record has supplied a URL yet.
        merchantDetailInfo.certPhotoA = frontPhotoUrl;
        merchantDetailInfo.certPhotoB = backPhotoUrl;
        merchantInfo.merchantDetail = merchantDetailInfo;

        BankCardParamInfo bankCardParamInfo = new BankCardParamInfo();
        bankCardParamInfo.bankCardNo = paymentNumber;
        bankCardParamInfo.bankCertName = name;
        bankCardParamInfo.branchName = mBankNameInputItemView.getContent();
        bankCardParamInfo.accountType = "01";
        bankCardParamInfo.certType = "01";
        bankCardParamInfo.certNo = certificateNumber;
        bankCardParamInfo.cardHolderAddress = mAddressInputItemView.getContent();
        merchantInfo.bankCardParam = bankCardParamInfo;
        if (!((BusinessBankPresenter) presenter).isMerchantValid(merchantInfo)) {
            return;
        }
        if (!agreedToTerms) {
            AndroidUtils.showToast("请先阅读并同意《网商银行订单账款合同》和《授权协议》");
            return;
        }
        // bankStatus is 1 only when the entered ID number equals the one from driver info: driver
        // info gives X and the user types X, giving 1; the user types Y, or no driver info
        // arrived, giving 2.
        if (TextUtils.isEmpty(driverIdCardNumber) || !driverIdCardNumber.equals(certificateNumber)) {
            bankCardParamInfo.bankStatus = "2";
        } else {
            bankCardParamInfo.bankStatus = "1";
        }
        ((BusinessBankPresenter) presenter).saveMerchant(merchantInfo, true);
    }

    @OnClick
    public void getAuthCode() {

        // Captured once, so the captcha and the SMS request (as mobile, with bizType
        // MerchantdApply) use the same number even if the field changes meanwhile.
        String productNumber = mPhoneInputItemView.getContent();
        new CaptchaRequester(this, productNumber).requestCaptcha(new CaptchaRequester.CaptchaCallback() {
            @Override
            public void onCaptcha(CaptchaInfo captchaInfo) {
                // Any ret other than 0 sends no SMS request.
                if (captchaInfo.ret == 0) {
                    HashMap<String, String> params = StringUtils.createMap("bizType", "MerchantdApply");
                    params.put("mobile", productNumber);
                    ((BusinessBankPresenter) presenter).sendSmsCode(params, true);
                }
            }
        });
    }

    /**
     * Created only by onSmsCodeSent, so it is null until the first code is sent; hence the null
     * check in onDestroy.
     */
    public CountDownTextTimer countDownTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onSmsCodeSent() {
        // 60 * 1000 ms total with 1000 ms ticks gives a 60-second countdown on the code button.
        countDownTimer = new CountDownTextTimer(mCodeTextView, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onMerchantSaved() {
        AndroidUtils.postBankCardList();
        AndroidUtils.showToast("申请成功");
        finish();
    }

    /**
     * initViews and commit cast this object to BusinessMerchantPresenter and
     * BusinessBankPresenter; the edit subclass inherits it unchanged.
     */
    @Override
    public BasePresenter createPresenter() {
        return new BusinessMerchantPresenter(this);
    }

    @Override
    public void showPicture(int index, BusinessBankPictureInfo pictureInfo) {
        // index comes from the third uploadPhoto argument in showDriverInfo; any value other than
        // 1 or 2 is ignored.
        if (index == 1) {
            frontPhotoUrl = pictureInfo.PhotoUrl;
        } else if (index == 2) {
            backPhotoUrl = pictureInfo.PhotoUrl;
        }
    }
}
