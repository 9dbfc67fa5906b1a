/*
 * Runs the driver certification screen. It loads the driver's stored authentication record and
 * shows the document photos already uploaded. It lets the user capture the driver and
 * fleet-captain ID cards, the driving licence, the qualification certificate and a bank card, each
 * through a PhotoPicker built on an OCR sample strategy. Every accepted pick copies the recognized
 * fields into the shared driverAuthInfo record, which showDriverAuth replaces with the loaded
 * record. It then either calls uploadDriverInfo with a numeric item code, or geocodes the ID
 * address and hands an area code to ReverseGeocodeAuthCallback. After an upload, a merchant lookup
 * may be started with MerchantInfoCallback. showIdCardAndMerchant compares the bank certificate
 * name with the ID name and chooses which warning dialog to raise.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnClick;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.model.LatLng;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.DriverLicenseInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.bankCard.BankCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BankCardParamInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.widget.AuthView;

import app.ui.base.BaseFragment;
import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.location.AddressResolver;
import app.driver.photoselect.PhotoPicker;
import app.driver.photoselect.callback.SelectionCallback;
import app.verify.sample.BankCardSample;
import app.verify.sample.CertificationSample;
import app.verify.sample.DriverLicenseSample;
import app.verify.sample.IdCardBackSample;
import app.verify.sample.IdCardFrontSample;
import app.driver.contract.LicensePresenter;
import app.driver.presenter.DriverAuthPresenter;
import app.driver.presenter.MerchantInfoCallback;
import com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks.IdCardInfoCallback;
import com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks.ReverseGeocodeAuthCallback;
import com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks.SignatureNavigationCallback;
import app.ui.dialog2.BankCardInputDialog;
import app.widget.dialog.AlertDialog;

import java.util.HashMap;

public class DriverAuthActivity
        extends BaseAuthActivity {

    // 身份证地址解析
    public AddressResolver geoSearcher;
    // 身份证信息
    public IdCardInfo idCardInfo;
    // 业务银行信息
    public BusinessMerchantInfo merchantInfo;
    // 是否同意授权协议
    public boolean agreementChecked = false;

    // driverAuthInfo里面carrierstatus的值是用这个
    public String userType;
    // 姓名是否匹配
    public boolean bankNameMatches = true;

    /**
     * Forwards to the instance method of the same name on the given activity.
     */
    public static void showNameMismatchDialog(DriverAuthActivity activity, IdCardInfo idCardInfo) {
        activity.showNameMismatchDialog(idCardInfo);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The carrier status is read once per initViews call. If it is null or empty, the captain
        // ID section is hidden.
        String carrierStatus = UserInfoStore.Holder.INSTANCE.getCarrierStatus();
        userType = carrierStatus;

        // Only an exact "1" shows the captain ID uploads. "0", empty and any other value hide
        // them.
        if (!TextUtils.isEmpty(carrierStatus) && carrierStatus.equals("1")) {
            // 车队长身份上传身份证
            carrierLinearLayout.setVisibility(View.VISIBLE);
        } else {
            // 非车队长身份不显示车队长身份证
            carrierLinearLayout.setVisibility(View.GONE);
        }

        // Requests the auth record keyed by the stored phone number under "drivertel".
        HashMap<String, String> params = new HashMap<>();
        params.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
        ((LicensePresenter) presenter).loadDriverAuth(params, true);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles rather than copying isChecked, so the field follows the box only while
                // both begin in the same state.
                agreementChecked = !agreementChecked;
            }
        });

        // Listeners are attached right after the load request is issued. Handlers that write into
        // driverAuthInfo therefore work on whatever record the base class holds until
        // showDriverAuth replaces it.
        setListeners();

        // geocodeAddress dereferences this resolver directly, so it must not run before initViews
        // has reached this line.
        geoSearcher = new AddressResolver();
    }

    @Override
    public String getNotUploadedMessage() {
        return "司机信息尚未上传完成";
    }

    @Override
    public String getTitleText() {
        return "司机认证";
    }

    @Override
    public boolean isEditable() {
        // The screen counts as editable exactly when checkDriverMaterials returns false. commit
        // only finishes in the opposite case.
        return !checkDriverMaterials();
    }

    /**
     * Wires each upload view to its own picker flow. Every flow stores a new PhotoPicker in
     * activityResultHandler, replacing the previous one.
     */
    public void setListeners() {
        // 收款银行卡号
        numberSettingItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the card number field runs the same name, ID and agreement checks as
                // scanning. It then opens the input dialog prefilled with the current number.
                String driverName = nameSettingItemView.getContent();
                if (checkInput(driverName, agreementChecked)) {
                    showConfirmDialog();
                }
            }
        });

        // 扫描银行卡图标
        scanCardImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String driverName = nameSettingItemView.getContent();
                // Scanning is refused until a name is shown, the required ID front is present and
                // the agreement flag is set.
                if (!checkInput(driverName, agreementChecked)) {
                    return;
                }

                // The bank-card strategy produces a BankCardInfo whose number setBankCardNo writes
                // into the field before reopening the confirm dialog.
                BankCardSample strategy = ocrPresenter.createStrategy(BankCardSample.class);

                activityResultHandler = new PhotoPicker(strategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<BankCardInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<BankCardInfo> selectPhotoInfo) {
                        // setBankCardNo checks the activity state itself, so no lifecycle check is
                        // needed here.
                        DriverAuthActivity.setBankCardNo(DriverAuthActivity.this, selectPhotoInfo.resultInfo);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        idCardFrontAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                // The driver ID front is the only picture view here with no checkDriverIdCard
                // gate. It marks the record as a driver, not a captain, upload.
                driverAuthInfo.iscarrieridcard = "0";

                IdCardFrontSample sampleStrategy = ocrPresenter.createStrategy(IdCardFrontSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<IdCardInfo>() {

                    @Override
                    public void onSelected(final SelectPhotoInfo<IdCardInfo> selectPhotoInfo) {
                        final IdCardInfo idCardInfo = selectPhotoInfo.resultInfo;
                        // The uploaded picture id is attached to the OCR result so that later
                        // steps can read everything from idCardInfo.
                        idCardInfo.pictureId = selectPhotoInfo.pictureId;

                        // A pick can complete after the activity started finishing. Returning here
                        // keeps views and the record untouched in that case.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // Kept for onUploadSuccess, which starts the merchant lookup with this
                        // card.
                        DriverAuthActivity.this.idCardInfo = idCardInfo;

                        // Only user type "0" takes the name from the driver ID. Captains take it
                        // from the captain ID instead.
                        if (!TextUtils.isEmpty(userType) && userType.equals("0")) {
                            nameSettingItemView.setContent(idCardInfo.name);
                        }

                        driverAuthInfo.drivername = idCardInfo.name;
                        // The ID number is trimmed before storing. Name and address are stored as
                        // recognized.
                        driverAuthInfo.driveridcard = idCardInfo.idNumber.trim();
                        driverAuthInfo.orderplacedetails = idCardInfo.address;
                        driverAuthInfo.idcardtphoto = idCardInfo.pictureId;
                        idCardFrontAuthView.setImageWithPath(selectPhotoInfo.resultInfo.path);
                        idCardFrontAuthView.setStatusImage(R.mipmap.icon_right);

                        // With an address, this branch makes no upload itself: area 0 goes to the
                        // reverse-geocode callback. With an empty address, the record is uploaded
                        // at once under item code 1.
                        if (!TextUtils.isEmpty(idCardInfo.address)) {
                            geocodeAddress(idCardInfo.address, 0);
                        } else {
                            uploadDriverInfo(driverAuthInfo, 1);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only marks the view as wrong. Fields filled by an earlier
                        // pick stay in driverAuthInfo.
                        idCardFrontAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        idCardBackAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                // Every upload other than the driver ID front first requires checkDriverIdCard to
                // pass.
                if (!checkDriverIdCard()) {
                    return;
                }
                driverAuthInfo.iscarrieridcard = "0";

                IdCardBackSample sampleStrategy = ocrPresenter.createStrategy(IdCardBackSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<IdCardInfo>() {

                    @Override
                    public void onSelected(final SelectPhotoInfo<IdCardInfo> selectPhotoInfo) {
                        final IdCardInfo idCardInfo = selectPhotoInfo.resultInfo;
                        idCardInfo.pictureId = selectPhotoInfo.pictureId;

                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // Only the expiry date and the photo id come from the back side. The
                        // upload then uses item code 2.
                        driverAuthInfo.idcardendtime = idCardInfo.idcardendtime;
                        driverAuthInfo.idcardfphoto = idCardInfo.pictureId;
                        idCardBackAuthView.setImageWithPath(selectPhotoInfo.resultInfo.path);
                        idCardBackAuthView.setStatusImage(R.mipmap.icon_right);

                        uploadDriverInfo(driverAuthInfo, 2);
                    }

                    @Override
                    public void onCancel() {
                        idCardBackAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        idCardCarrierFrontAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkDriverIdCard()) {
                    return;
                }
                // Marks the record as a captain ID upload for the request that follows.
                driverAuthInfo.iscarrieridcard = "1";

                IdCardFrontSample sampleStrategy = ocrPresenter.createStrategy(IdCardFrontSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<IdCardInfo>() {

                    @Override
                    public void onSelected(SelectPhotoInfo<IdCardInfo> selectPhotoInfo) {
                        final IdCardInfo idCardInfo = selectPhotoInfo.resultInfo;
                        idCardInfo.pictureId = selectPhotoInfo.pictureId;

                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // This runs before carrieridcardtphoto is overwritten below, so it tests
                        // for a captain photo from an earlier upload. Only then is the bank
                        // binding fetched to compare against the new card's name.
                        if (!TextUtils.isEmpty(driverAuthInfo.carrierstatus)
                                && driverAuthInfo.carrierstatus.equals("1")
                                && !TextUtils.isEmpty(driverAuthInfo.carrieridcardtphoto)) {
                            // 已上传车队长身份证，查询绑卡信息以核对姓名
                            DriverAuthPresenter driverAuthPresenter = (DriverAuthPresenter) (LicensePresenter) presenter;
                            driverAuthPresenter.pageRequest.fetch(driverAuthPresenter.context, true,
                                    driverAuthPresenter.view.bindToLifecycle(),
                                    new MerchantInfoCallback(driverAuthPresenter, idCardInfo));
                        }

                        // Only user type "1" shows the captain's name in the name field.
                        if (!TextUtils.isEmpty(userType) && userType.equals("1")) {
                            nameSettingItemView.setContent(idCardInfo.name);
                        }

                        driverAuthInfo.carriername = idCardInfo.name;
                        // The captain ID number is stored as recognized, without trimming.
                        driverAuthInfo.carrieridcard = idCardInfo.idNumber;
                        driverAuthInfo.carrierplacedetails = idCardInfo.address;
                        driverAuthInfo.carrieridcardtphoto = idCardInfo.pictureId;
                        idCardCarrierFrontAuthView.setImageWithPath(selectPhotoInfo.resultInfo.path);
                        idCardCarrierFrontAuthView.setStatusImage(R.mipmap.icon_right);

                        // Same split as the driver front: with an address, area 2 goes to the
                        // geocoder; without one, the upload uses item code 14.
                        if (!TextUtils.isEmpty(idCardInfo.address)) {
                            geocodeAddress(idCardInfo.address, 2);
                        } else {
                            uploadDriverInfo(driverAuthInfo, 14);
                        }
                    }

                    @Override
                    public void onCancel() {
                        idCardCarrierFrontAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        idCardCarrierBackAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkDriverIdCard()) {
                    return;
                }
                driverAuthInfo.iscarrieridcard = "1";

                IdCardBackSample sampleStrategy = ocrPresenter.createStrategy(IdCardBackSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<IdCardInfo>() {

                    @Override
                    public void onSelected(final SelectPhotoInfo<IdCardInfo> selectPhotoInfo) {
                        final IdCardInfo idCardInfo = selectPhotoInfo.resultInfo;
                        idCardInfo.pictureId = selectPhotoInfo.pictureId;

                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        idCardCarrierBackAuthView.setImageWithPath(selectPhotoInfo.resultInfo.path);
                        idCardCarrierBackAuthView.setStatusImage(R.mipmap.icon_right);

                        // The captain ID back contributes only its photo id, uploaded under item
                        // code 15.
                        driverAuthInfo.carrieridcardfphoto = idCardInfo.pictureId;
                        uploadDriverInfo(driverAuthInfo, 15);
                    }

                    @Override
                    public void onCancel() {
                        idCardCarrierBackAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        driverLicenseAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkDriverIdCard()) {
                    return;
                }
                driverAuthInfo.iscarrieridcard = "0";

                DriverLicenseSample sampleStrategy = ocrPresenter.createStrategy(DriverLicenseSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback<DriverLicenseInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<DriverLicenseInfo> selectPhotoInfo) {
                        final DriverLicenseInfo driverLicenseInfo = selectPhotoInfo.resultInfo;
                        driverLicenseInfo.pictureId = selectPhotoInfo.pictureId;

                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        driverAuthInfo.validperiodfrom = driverLicenseInfo.validperiodfrom;
                        // The licence number is taken from the OCR result's qualificationnumber
                        // field and trimmed. The validity and issuing fields are copied as
                        // recognized.
                        driverAuthInfo.driverlicensenumber = driverLicenseInfo.qualificationnumber.trim();
                        driverAuthInfo.driverlicenseendtime = driverLicenseInfo.driverlicenseendtime;
                        driverAuthInfo.issuingorganizations = driverLicenseInfo.issuingorganizations;
                        driverAuthInfo.driverlicense = driverLicenseInfo.pictureId;

                        // The recognized transport type name is looked up in the dictionary. If
                        // nothing matches, the previous transporttype and transporttypename stay
                        // in the record.
                        DictionaryInfo dictionary = driverInfoPresenter.findByName(driverLicenseInfo.transporttypename);
                        if (dictionary != null) {
                            driverAuthInfo.transporttypename = dictionary.name;
                            driverAuthInfo.transporttype = dictionary.num;
                        }

                        driverLicenseAuthView.setImageWithPath(selectPhotoInfo.resultInfo.path);
                        driverLicenseAuthView.setStatusImage(R.mipmap.icon_right);

                        // Uploads under item code 4 after the view shows the new picture.
                        uploadDriverInfo(driverAuthInfo, 4);
                    }

                    @Override
                    public void onCancel() {
                        // On cancel, the licence flow alone also shows a toast saying the picture
                        // is not a licence or is too blurry.
                        AndroidUtils.showToast("不是驾驶证或图片太模糊");
                        driverLicenseAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        certificationAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkDriverIdCard()) {
                    return;
                }
                driverAuthInfo.iscarrieridcard = "0";

                CertificationSample sampleStrategy = ocrPresenter.createStrategy(CertificationSample.class);
                activityResultHandler = new PhotoPicker(sampleStrategy);
                // An untyped callback is used because no OCR fields are read from the certificate.
                // Only its file path and picture id are used.
                activityResultHandler.showDialog(DriverAuthActivity.this, new SelectionCallback() {
                    @Override
                    public void onSelected(SelectPhotoInfo selectPhotoInfo) {
                        setQualificationPhoto(DriverAuthActivity.this, selectPhotoInfo);
                    }

                    @Override
                    public void onCancel() {
                        certificationAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });
    }

    /**
     * Opens the card input dialog with whatever number the field currently shows. That may be
     * empty or a freshly scanned number.
     */
    public final void showConfirmDialog() {
        String driverNo = numberSettingItemView.getContent();
        BankCardInputDialog dialog = new BankCardInputDialog(this);
        dialog.initialCardNumber = driverNo;
        dialog.callback = new BankCardCallback(this);
        dialog.show();
    }

    /**
     * Confirm callback for BankCardInputDialog that keeps the activity it was created for.
     */
    public static class BankCardCallback implements BankCardInputDialog.ConfirmCallback {
        public final DriverAuthActivity activity;

        public BankCardCallback(DriverAuthActivity activity) {
            this.activity = activity;
        }
    }

    @OnClick
    public void commit() {
        // Leaves the screen only when checkDriverMaterials returns true. Otherwise the user stays
        // on the page.
        if (checkDriverMaterials()) {
            finish();
        }
    }

    @Override
    public void onUploadSuccess() {
        // For a driver (carrierstatus "0") with a driver ID front photo id, the bank binding is
        // fetched so the names can be compared. Every other case goes straight to the signature
        // dialog.
        if (!TextUtils.isEmpty(driverAuthInfo.carrierstatus)
                && driverAuthInfo.carrierstatus.equals("0")
                && !TextUtils.isEmpty(driverAuthInfo.idcardtphoto)) {

            // 查询绑卡信息以核对姓名
            LicensePresenter licensePresenter = (LicensePresenter) presenter;
            // This can be null when the front photo came from the loaded record and no front was
            // picked this session. showNameMismatchDialog then shows nothing.
            IdCardInfo info = idCardInfo;
            DriverAuthPresenter driverAuthPresenter = (DriverAuthPresenter) licensePresenter;
            driverAuthPresenter.pageRequest.fetch(driverAuthPresenter.context, true,
                    driverAuthPresenter.view.bindToLifecycle(),
                    new MerchantInfoCallback(driverAuthPresenter, info));
        } else {
            showNameMismatchDialog(idCardInfo);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the geocoder before the base class tears the activity down.
        if (geoSearcher != null) {
            geoSearcher.destroy();
        }

        // Listeners are detached with null checks before super.onDestroy runs.
        if(numberSettingItemView!=null) numberSettingItemView.setOnClickListener(null);
        if(scanCardImageView!=null) scanCardImageView.setOnClickListener(null);
        if(idCardFrontAuthView!=null) idCardFrontAuthView.setOnAuthPictureViewClickListener(null);
        if(idCardBackAuthView!=null) idCardBackAuthView.setOnAuthPictureViewClickListener(null);
        if(driverLicenseAuthView!=null) driverLicenseAuthView.setOnAuthPictureViewClickListener(null);
        if(certificationAuthView!=null) certificationAuthView.setOnAuthPictureViewClickListener(null);

        super.onDestroy();
    }

    /**
     * Shows the dialog only when a vehicle id is stored, the ID name and the stored userName are
     * both non-empty, and they differ. For example, stored name A, ID name B and a vehicle id give
     * the dialog. Equal names, or no vehicle id, give nothing.
     */
    public final void showNameMismatchDialog(IdCardInfo idCardInfo) {
        String vehicleId = UserInfoStore.Holder.INSTANCE.preferences.getString("vehicleId", "");
        String userName = UserInfoStore.Holder.INSTANCE.preferences.getString("userName", "");
        if (!TextUtils.isEmpty(vehicleId)
                && idCardInfo != null && !TextUtils.isEmpty(idCardInfo.name)
                && !TextUtils.isEmpty(userName)
                && !userName.equals(idCardInfo.name)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.message = "更改身份证后需确保车辆认证中的签名与当前身份证姓名相同，是否去更改签名？";
            builder.positiveText = "是";
            builder.negativeText = "否，稍后再说";
            builder.cancelable = false;
            builder.canceledOnTouchOutside = false;
            builder.canceledOnTouchOutside = false;
            // The positive button takes the stored vehicle id into SignatureNavigationCallback. No
            // negative listener is set.
            builder.positiveListener = new SignatureNavigationCallback(this, vehicleId);
            builder.show();
        }
    }

    @Override
    public void showDriverAuth(DriverAuthInfo driverAuthInfo) {
        this.driverAuthInfo = driverAuthInfo;

        driverAuthInfo.carrierstatus = userType;

        // isaudit 1 with istatus 1 locks all uploads. isaudit 1 with any other istatus unlocks
        // them and shows the stopped-service notice. isaudit other than 1 unlocks them, since
        // locked takes the false audit value.
        boolean auditPassed = driverAuthInfo.isaudit == 1;
        boolean locked;

        // 司机和车队长
        if (auditPassed) {
            if (driverAuthInfo.istatus != 1) {
                // 已停运的司机和车队长可以修改证件信息
                String content = UserInfoStore.Holder.INSTANCE.preferences
                        .getString("keyDriverTingYunMsg", "司机已停运，请修改司机证件信息，提交审核");
                tv_tishi_driver.setText(content);
                tv_tishi_driver.setVisibility(View.VISIBLE);

                locked = false;
            } else {
                locked = true;
            }
        } else {
            locked = auditPassed;
        }

        // The commit button is hidden whenever the audit passed, even for a stopped driver whose
        // uploads were unlocked above.
        setDriverCommitVisible(auditPassed);

        auditPassed = driverAuthInfo.isaudit == 1;

        // Each non-empty stored image id shows that image and sets the matching uploaded flag,
        // which checkInput and the base class checks read. The green mark appears only when the
        // audit passed.
        if (!TextUtils.isEmpty(driverAuthInfo.imgidcardtphoto)) {
            idCardFrontAuthView.setImageWithId(driverAuthInfo.imgidcardtphoto);
            if (auditPassed) {
                idCardFrontAuthView.setStatusImage(R.mipmap.icon_right);
            }
            idCardFrontUploaded = true;
        }
        if (!TextUtils.isEmpty(driverAuthInfo.imgidcardfphoto)) {
            idCardBackAuthView.setImageWithId(driverAuthInfo.imgidcardfphoto);
            if (auditPassed) {
                idCardBackAuthView.setStatusImage(R.mipmap.icon_right);
            }
            idCardBackUploaded = true;
        }
        if (!TextUtils.isEmpty(driverAuthInfo.imgcarrieridcardtphoto)) {
            idCardCarrierFrontAuthView.setImageWithId(driverAuthInfo.imgcarrieridcardtphoto);
            if (auditPassed) {
                idCardCarrierFrontAuthView.setStatusImage(R.mipmap.icon_right);
            }
            carrierIdCardFrontUploaded = true;
        }
        if (!TextUtils.isEmpty(driverAuthInfo.imgcarrieridcardfphoto)) {
            idCardCarrierBackAuthView.setImageWithId(driverAuthInfo.imgcarrieridcardfphoto);
            if (auditPassed) {
                idCardCarrierBackAuthView.setStatusImage(R.mipmap.icon_right);
            }
            carrierIdCardBackUploaded = true;
        }
        if (!TextUtils.isEmpty(driverAuthInfo.imgqualification)) {
            certificationAuthView.setImageWithId(driverAuthInfo.imgqualification);
            if (auditPassed) {
                certificationAuthView.setStatusImage(R.mipmap.icon_right);
            }
            qualificationCertUploaded = true;
        }
        if (!TextUtils.isEmpty(driverAuthInfo.imgdriverlicense)) {
            driverLicenseAuthView.setImageWithId(driverAuthInfo.imgdriverlicense);
            if (auditPassed) {
                driverLicenseAuthView.setStatusImage(R.mipmap.icon_right);
            }
            driverLicenseUploaded = true;
        }

        // All six picture views follow the lock decision before the warning rules below narrow it.
        boolean enabled = !locked;
        idCardFrontAuthView.setIsClickable(enabled);
        idCardBackAuthView.setIsClickable(enabled);
        idCardCarrierFrontAuthView.setIsClickable(enabled);
        idCardCarrierBackAuthView.setIsClickable(enabled);
        driverLicenseAuthView.setIsClickable(enabled);
        certificationAuthView.setIsClickable(enabled);

        // 有证件警告时只允许修改被警告的证件
        if (enabled && "1".equals(driverAuthInfo.driverwarn)) {
            idCardFrontAuthView.setIsClickable(false);
            idCardBackAuthView.setIsClickable(false);

            driverLicenseAuthView.setIsClickable(false);
            certificationAuthView.setIsClickable(false);

            if ("1".equals(driverAuthInfo.driverlicensewarn)) {
                driverLicenseAuthView.setIsClickable(true);
                driverLicenseAuthView.setStatusImage(R.mipmap.icon_wrong);
            }
            if ("1".equals(driverAuthInfo.qualificationwarn)) {
                certificationAuthView.setIsClickable(true);
                certificationAuthView.setStatusImage(R.mipmap.icon_wrong);
            }
        }

        // A captain sees the captain name and everyone else sees the driver name. Either can be
        // null in the loaded record.
        if (!TextUtils.isEmpty(userType) && userType.equals("1")) {
            nameSettingItemView.setContent(driverAuthInfo.carriername);
        } else {
            nameSettingItemView.setContent(driverAuthInfo.drivername);
        }
    }

    // 审核通过后隐藏提交按钮
    public void setDriverCommitVisible(boolean auditPassed){
        if (auditPassed) {
            driverCommitButton.setVisibility(View.GONE);
        } else {
            driverCommitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks in this order: a name is present, then the ID (the captain front for user type "1",
     * otherwise checkDriverIdCard), then the agreement flag. Each failure returns false at that
     * point, and the first two show a toast.
     */
    public boolean checkInput(String driverName, boolean agreementChecked) {
        // 校验姓名和身份证
        if (TextUtils.isEmpty(driverName)) {
            AndroidUtils.showToast(getResources().getString(R.string.tip_complete_id_card_name));
            return false;
        }

        if (!TextUtils.isEmpty(userType) && userType.equals("1")) {
            // 用户类型为车队长
            boolean carrierIdCardFrontOk = false;
            // A captain passes only when the record holds a captain front photo id and the
            // uploaded flag is set. The flag can come from showDriverAuth.
            if (driverAuthInfo != null
                    && !TextUtils.isEmpty(driverAuthInfo.carrieridcardtphoto)
                    && carrierIdCardFrontUploaded) {
                carrierIdCardFrontOk = true;
            } else {
                AndroidUtils.showToast(getResources().getString(R.string.tip_complete_id_card_carrier_front));
                // Item 14 is the same code the captain ID front upload passes to uploadDriverInfo,
                // so that view is the one marked wrong.
                setItemStatusWrong(14);
            }

            if (!carrierIdCardFrontOk || TextUtils.isEmpty(driverName)) {
                return false;
            }
        } else {
            // For drivers, checkDriverIdCard supplies its own feedback. No extra toast is shown
            // here.
            if (!checkDriverIdCard() || TextUtils.isEmpty(driverName)) {
                return false;
            }
        }

        if (!agreementChecked) {
            AndroidUtils.showToast("请先阅读并同意《授权协议》");
            return false;
        }

        return true;
    }

    /**
     * Ignores results that arrive once the activity is finishing. Otherwise it writes the scanned
     * number and reopens the confirm dialog prefilled with it.
     */
    public static void setBankCardNo(DriverAuthActivity activity, BankCardInfo bankCardInfo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.numberSettingItemView.setContent(bankCardInfo.bankcardno);
        activity.showConfirmDialog();
    }

    /**
     * Uses the picker's filePath for the preview rather than an OCR result path. It stores the
     * picture id as the qualification and uploads under item code 3.
     */
    public static void setQualificationPhoto(DriverAuthActivity activity, SelectPhotoInfo selectPhotoInfo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.certificationAuthView.setStatusImage(R.mipmap.icon_right);
        activity.certificationAuthView.setImageWithPath(selectPhotoInfo.filePath);

        activity.driverAuthInfo.qualification = selectPhotoInfo.pictureId;
        activity.uploadDriverInfo(activity.driverAuthInfo, 3);
    }

    @Override
    public void showIdCardAndMerchant(IdCardInfo idCardInfo, BusinessMerchantInfo merchantInfo) {
        bankNameMatches = true;
        if (merchantInfo != null
                && merchantInfo.bankCardParam != null) {
            BankCardParamInfo bankCardParamInfo = merchantInfo.bankCardParam;

            String name = bankCardParamInfo.bankCertName;
            if (idCardInfo != null
                    && !TextUtils.isEmpty(idCardInfo.name)
                    && !TextUtils.isEmpty(name)) {
                bankNameMatches = name.equals(idCardInfo.name);
            }
        }
        this.merchantInfo = merchantInfo;

        // A null card raises no dialog, although merchantInfo has still been stored above.
        if (idCardInfo != null) {
            // A driver with a mismatch gets the bank dialog that passes saveIdCard true. A driver
            // without a mismatch goes on to the signature check.
            if (!TextUtils.isEmpty(driverAuthInfo.carrierstatus)
                    && driverAuthInfo.carrierstatus.equals("0")) {
                if (!bankNameMatches) {
                    String message = "您当前上传的身份证姓名与绑定银行卡时的姓名不一致，支付运费时会因为姓名不一致导致失败，请重新绑定与当前身份证姓名相同的银行卡，若有疑问请联系客服";
                    showBankNameDialog(message, idCardInfo, true);
                } else {
                    // 检查车辆认证中的签名
                    showNameMismatchDialog(idCardInfo);
                }
            } else if (!TextUtils.isEmpty(driverAuthInfo.carrierstatus)
                    && driverAuthInfo.carrierstatus.equals("1")) {
                // A captain gets the bank dialog with saveIdCard false on a mismatch. With
                // matching names, nothing more happens.
                if (!bankNameMatches) {
                    String message = "您当前上传的车队长身份证姓名与绑定银行卡时的姓名不一致，支付运费时会因为姓名不一致导致失败，请重新绑定与车队长身份证姓名相同的银行卡，若有疑问请联系客服";
                    showBankNameDialog(message, idCardInfo, false);
                }
            }
        }
    }

    /**
     * Single-button dialog. IdCardInfoCallback receives the card and the saveIdCard flag chosen by
     * the caller.
     */
    public final void showBankNameDialog(String message, IdCardInfo idCardInfo, boolean saveIdCard) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.message = message;
        builder.positiveText = "好的";
        builder.positiveListener = new IdCardInfoCallback(this, saveIdCard, idCardInfo);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        builder.canceledOnTouchOutside = false;
        builder.show();
    }

    /**
     * The area value is captured by the callback installed here. Since each call replaces
     * mCallback on the shared resolver, a result is handled with the area of the most recent call.
     */
    public final void geocodeAddress(String address, int area) {
        AddressResolver resolver = geoSearcher;
        resolver.mCallback = new AddressResolver.ResultCallback() {
            @Override
            public void onResult(LatLng location) {
                // The found point is reverse geocoded for the region names and code the upload needs.
                resolver.reverseGeocode(location, new ReverseGeocodeAuthCallback(DriverAuthActivity.this, area));
            }
        };
        resolver.mCoder.geocode(new GeoCodeOption().city("").address(address));
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

}
