/*
 * Base activity for the driver and vehicle authentication form: it binds the form views, keeps an
 * uploaded flag per document and checks those flags before submit. A numeric tag names each
 * document. showAuthState sets the matching flag when an upload is reported, and the check methods
 * read the flags in a fixed order, toasting at the first gap and passing its tag to
 * setItemStatusWrong to mark that item. initViews must run first, since it creates the info
 * objects the checks and uploads read, and uploads go through the DriverAuthPresenter made in
 * createPresenter.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.TabSwitchView;
import com.fgs.common.widget.itemView.InputItemView;
import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.widget.AuthView;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.ui.base.RequestHelper;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.prefs.UserInfoStore;
import app.account.EventType;
import app.dictionary.DictionaryLoader;
import app.dictionary.option.DictionaryOptionA2;
import app.dictionary.option.DictionaryOptionQ11;
import app.driver.photoselect.AuthInfoFiller;
import app.driver.photoselect.PhotoPicker;
import app.driver.photoselect.PhotoStrategyFactory;
import app.driver.contract.LicenseView;
import app.driver.presenter.ActionCallback;
import app.driver.presenter.DriverAuthPresenter;
import app.driver.presenter.VehicleAuthCallback;
import io.reactivex.ObservableTransformer;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseAuthActivity extends BaseActivity implements LicenseView {

    /*司机个人信息*/
    @BindView(R.id.back_card_view)
    public LinearLayout bankCardLinearLayout;
    @BindView(R.id.item_auth_car_team_personal_name)
    public InputItemView nameSettingItemView;
    @BindView(R.id.item_auth_car_team_personal_number)
    public SettingItemView numberSettingItemView;
    @BindView(R.id.scanCardImageView)
    public ImageView scanCardImageView;

    @BindView(R.id.item_auth_car_team_personal_license_textview)
    public TextView personalLicenseTextView;
    @BindView(R.id.item_auth_car_team_personal_license)
    public AuthView idCardFrontAuthView;
    @BindView(R.id.item_auth_car_team_personal_license_back)
    public AuthView idCardBackAuthView;
    @BindView(R.id.auth_driver_license)
    public AuthView driverLicenseAuthView;
    @BindView(R.id.auth_certification)
    public AuthView certificationAuthView;
    /**
     * Section containers that subclasses show or hide; AllAuthInfoActivity shows both.
     */
    @BindView(R.id.layout_vehicle_auth_driver_content)
    public LinearLayout driverContentLinearLayout;
    /*所属车队*/
    @BindView(R.id.item_auth_car_team_personal_carrier)
    public LinearLayout carrierLinearLayout;
    @BindView(R.id.item_auth_car_team_personal_carrier_front)
    public AuthView idCardCarrierFrontAuthView;
    @BindView(R.id.item_auth_car_team_personal_carrier_back)
    public AuthView idCardCarrierBackAuthView;

    @BindView(R.id.layout_vehicle_auth_vehicle_type_tab_view)
    public TabSwitchView attachedTabSwitchView;
    @BindView(R.id.item_auth_vehicle_owner_front_view)
    public AuthView frontAuthView;
    @BindView(R.id.item_auth_vehicle_owner_back_view)
    public AuthView backAuthView;
    @BindView(R.id.item_auth_vehicle_owner_back_2_view)
    public AuthView back2AuthView;
    @BindView(R.id.item_auth_vehicle_attached_front_view)
    public AuthView frontTowedAuthView;
    @BindView(R.id.item_auth_vehicle_attached_back_view)
    public AuthView backTowedAuthView;
    @BindView(R.id.item_auth_vehicle_spec_view)
    public AuthView vehicleRoadAuthView;
    @BindView(R.id.item_auth_vehicle_head_view)
    public AuthView vehicleHeadAuthView;
    @BindView(R.id.layout_vehicle_auth_vehicle_content)
    public LinearLayout vehicleContentLinearLayout;
    @BindView(R.id.layout_vehicle_auth_towed_content)
    public LinearLayout towedLinearLayout;

    @BindView(R.id.auth_gua)
    public TextView tv_tishi_car;
    @BindView(R.id.auth_gua_car)
    public TextView tv_tishi_driver;

    @BindView(R.id.auth_guapai)
    public AuthView auth_gua_three;
    @BindView(R.id.auth_daoche)
    public AuthView auth_dao_fan;

    @BindView(R.id.signature_view)
    public AuthView signatureAuthView;

    @BindView(R.id.layout_vehicle_auth_commitButton)
    public Button vehicleCommitButton;

    @BindView(R.id.layout_vehicle_auth_driverCommitButton)
    public Button driverCommitButton;

    @BindView(R.id.checkbox_vehicle_declare)
    public CheckBox checkBox;

    /**
     * Both objects are created in initViews and read by the check and upload methods;
     * showVehicleAuthDetail later replaces vehicleAuthInfo with the object it is given.
     */
    public DriverAuthInfo driverAuthInfo;
    public VehicleAuthInfo vehicleAuthInfo;

    public DictionaryLoader driverInfoPresenter;
    public DictionaryLoader vehicleInfoPresenter;
    public AuthInfoFiller authPresenter;
    public PhotoStrategyFactory ocrPresenter;
    /**
     * Receives each activity result once assigned, but nothing in this class assigns it, so
     * results go nowhere until a subclass does.
     */
    public PhotoPicker activityResultHandler;

    /*需要上传的证件图片*/
    public boolean idCardFrontUploaded;
    /**
     * Upload flags start false and, in this class, are only ever set to true, by showAuthState
     * with the matching tag; nothing here resets them.
     */
    public boolean idCardBackUploaded;
    public boolean carrierIdCardFrontUploaded;
    public boolean carrierIdCardBackUploaded;

    public boolean vehicleFrontUploaded;
    public boolean vehicleBackUploaded;
    public boolean vehicleBack2Uploaded;
    public boolean towedFrontUploaded;
    public boolean towedBackUploaded;
    public boolean driverLicenseUploaded;
    public boolean qualificationCertUploaded;
    public boolean vehiclePhotoUploaded;
    public boolean signatureUploaded;

    /* 是否需要挂车资料 */
    public boolean towedRequired = true;

    /**
     * Text supplied by subclasses for incomplete materials; nothing in this class reads it.
     */
    public abstract String getNotUploadedMessage();

    /**
     * Subclasses decide whether the form accepts edits; AllAuthInfoActivity derives it from the
     * two material checks.
     */
    public abstract boolean isEditable();

    @Override
    public void initViews() {
        // The stored phone is copied into both info objects, so uploads carry the driver's number
        // even before the form fills it.
        String phoneNumber = UserInfoStore.Holder.INSTANCE.getPhone();
        driverAuthInfo = new DriverAuthInfo();
        driverAuthInfo.drivertel = phoneNumber;
        // 驾驶信息选项
        driverInfoPresenter = new DictionaryLoader(this, new DictionaryOptionA2());

        vehicleAuthInfo = new VehicleAuthInfo();
        // Runs on the freshly created object, so every default below applies at this point.
        fillVehicleDefaults();

        // 车辆信息选项
        vehicleAuthInfo.drivertel = phoneNumber;
        vehicleInfoPresenter = new DictionaryLoader(this, new DictionaryOptionQ11());

        authPresenter = new AuthInfoFiller();
        ocrPresenter = new PhotoStrategyFactory();
    }

    /**
     * 车辆信息默认值
     */
    public void fillVehicleDefaults() {
        // Each default fills only a null or empty field, so a value that is already set is never
        // overwritten.
        if (TextUtils.isEmpty(vehicleAuthInfo.vehiclenumcolortype)) {
            vehicleAuthInfo.vehiclenumcolortype = "2";
        }
        if (TextUtils.isEmpty(vehicleAuthInfo.vehiclenumtype)) {
            vehicleAuthInfo.vehiclenumtype = "1";
        }
        if (TextUtils.isEmpty(vehicleAuthInfo.vehicleenergytype)) {
            vehicleAuthInfo.vehicleenergytype = "B";
        }
    }


    /**
     * 检查司机认证资料
     */
    public boolean checkDriverMaterials() {

        // The fixed order is ID front, ID back, carrier ID front and back, driver licence, then
        // qualification certificate. The first missing one returns false, so one call shows one
        // toast and marks one item.
        if (!idCardFrontUploaded) {
            AndroidUtils.showToast("身份证正面照片尚未上传完成");
            setItemStatusWrong(1);
            return false;
        }
        if (!idCardBackUploaded) {
            AndroidUtils.showToast("身份证反面照片尚未上传完成");
            setItemStatusWrong(2);
            return false;
        }
        // Carrier ID photos are required only when carrierstatus is exactly "1"; null, empty or
        // any other value skips both.
        if (!TextUtils.isEmpty(driverAuthInfo.carrierstatus) && driverAuthInfo.carrierstatus.equals("1")) {
            if (!carrierIdCardFrontUploaded) {
                AndroidUtils.showToast("车队长身份证正面照片尚未上传完成");
                setItemStatusWrong(14);
                return false;
            }
            if (!carrierIdCardBackUploaded) {
                AndroidUtils.showToast("车队长身份证反面照片尚未上传完成");
                setItemStatusWrong(15);
                return false;
            }
        }
        if (!driverLicenseUploaded) {
            AndroidUtils.showToast("驾驶证照片尚未上传完成");
            setItemStatusWrong(4);
            return false;
        }
        if (!qualificationCertUploaded) {
            AndroidUtils.showToast("从业资格证照片尚未上传完成");
            setItemStatusWrong(3);
            return false;
        }
        return true;
    }

    public boolean checkDriverIdCard() {
        // Fails when the info object is missing, the front photo path is empty or the upload is
        // unconfirmed, so both the stored path and the flag are needed; it marks tag 1 just like
        // the full check.
        if (driverAuthInfo == null || TextUtils.isEmpty(driverAuthInfo.idcardtphoto) || !idCardFrontUploaded) {
            AndroidUtils.showToast(getResources().getString(R.string.tip_complete_id_card_front));
            setItemStatusWrong(1);
            return false;
        }
        return true;
    }

    public boolean checkVehicleFront() {
        // Same pattern for the licence main page: it needs a non-empty vehicle number and the
        // upload flag, and marks tag 5 on failure.
        if (vehicleAuthInfo == null || TextUtils.isEmpty(vehicleAuthInfo.vehiclenum) || !vehicleFrontUploaded) {
            AndroidUtils.showToast(getResources().getString(R.string.tip_complete_vehicle_front));
            setItemStatusWrong(5);
            return false;
        }
        return true;
    }

    public boolean checkVehicleMaterials() {
        // The licence main page, sub page and sub page back come first, then the towed pair, road
        // transport certificate, vehicle photo and signature. Each miss returns at once with its
        // tag marked.
        if (!vehicleFrontUploaded) {
            AndroidUtils.showToast("行驶证主页照片尚未上传完成");
            setItemStatusWrong(5);
            return false;
        }
        if (!vehicleBackUploaded) {
            AndroidUtils.showToast("行驶证副页照片尚未上传完成");
            setItemStatusWrong(6);
            return false;
        }

        if (!vehicleBack2Uploaded) {
            AndroidUtils.showToast("行驶证副页背面照片尚未上传完成");
            setItemStatusWrong(16);
            return false;
        }

        // 有挂车的情况
        if (towedRequired) {
            // Reached only while towedRequired is true, which is its default; a subclass that
            // clears it skips both towed photo checks.
            if (!towedFrontUploaded) {
                AndroidUtils.showToast("行驶证（挂）主页照片尚未上传完成");
                setItemStatusWrong(8);
                return false;
            }
            if (!towedBackUploaded) {
                AndroidUtils.showToast("行驶证（挂）副页照片尚未上传完成");
                setItemStatusWrong(9);
                return false;
            }

        }

        // 道路运输证为选填，满载大于4500才需要上传
        if (!TextUtils.isEmpty(vehicleAuthInfo.fullcarrying)) {
            String fullcarrying = vehicleAuthInfo.fullcarrying;

            // An unparsable value leaves fullCarrying at 0 and skips the requirement. For example,
            // "5000" parses to 5000 and demands a road transport image, while "4500" or "abc" do
            // not. This certificate is judged by its stored image path, not by an upload flag.
            double fullCarrying = 0;
            try {
                if (!TextUtils.isEmpty(fullcarrying)) {
                    fullCarrying = Double.parseDouble(fullcarrying);
                }
            } catch (Exception ignored) {
            }

            // 大于4500需要上传道路运输证
            if (fullCarrying > 4500 && TextUtils.isEmpty(vehicleAuthInfo.roadtransportimage)) {
                AndroidUtils.showToast("道路运输证照片尚未上传完成");
                setItemStatusWrong(7);
                return false;
            }
        }
        if (!vehiclePhotoUploaded) {
            AndroidUtils.showToast("车辆照片尚未上传完成");
            setItemStatusWrong(12);
            return false;
        }
        if (!signatureUploaded) {
            AndroidUtils.showToast("签名照片尚未上传完成");
            setItemStatusWrong(13);
            return false;
        }
        return true;
    }


    /**
     * 上传司机信息
     */
    public void uploadDriverInfo(DriverAuthInfo driverAuthInfo, final int tag) {
        // Assumes the presenter is the DriverAuthPresenter built in createPresenter. Any other
        // presenter fails this cast.
        DriverAuthPresenter presenter = (DriverAuthPresenter) this.presenter;
        // Builds the driverUpdate call from the presenter's request helper and context. The view's
        // lifecycle transformer ties the request to this screen, and ActionCallback carries the
        // tag into the response handling.
        RequestHelper requestHelper = presenter.authRequest;
        Context context = presenter.context;
        ObservableTransformer lifecycle = presenter.view.bindToLifecycle();
        ActionCallback callback = new ActionCallback(presenter, tag);
        requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverUpdate(driverAuthInfo), callback, lifecycle, true, true);
    }

    /**
     * 上传车辆信息
     */
    public void uploadVehicleInfo(VehicleAuthInfo vehicleAuthInfo, int tag) {
        // Fills drivertel from the stored phone only when drivertel is null or empty and a stored
        // phone exists; the passed object is changed in place.
        try {
            String phoneNumber = UserInfoStore.Holder.INSTANCE.getPhone();
            if (vehicleAuthInfo.drivertel == null) {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    vehicleAuthInfo.drivertel = phoneNumber;
                }
            } else {
                if (TextUtils.isEmpty(vehicleAuthInfo.drivertel)) {
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        vehicleAuthInfo.drivertel = phoneNumber;
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is only logged; the upload below still runs with whatever drivertel
            // holds.
            AndroidUtils.logLongInfo("", e.toString());
        }
        // Same request path as uploadDriverInfo but with addOrUpdateCar and a VehicleAuthCallback;
        // this cast also relies on createPresenter.
        DriverAuthPresenter presenter = (DriverAuthPresenter) this.presenter;
        RequestHelper requestHelper = presenter.authRequest;
        Context context = presenter.context;
        ObservableTransformer lifecycle = presenter.view.bindToLifecycle();
        VehicleAuthCallback callback = new VehicleAuthCallback(presenter, tag);
        requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).addOrUpdateCar(vehicleAuthInfo), callback, lifecycle, true, true);
    }

    /**
     * 将表单项标记为错误状态
     */
    public void setItemStatusWrong(final int tag) {
        // Maps a document tag to its form view and shows the wrong icon. Each view is
        // null-checked, so an unbound view is skipped, and tags 10, 11 or any other unlisted value
        // change nothing.
        switch (tag) {
            case 1: {
                if (idCardFrontAuthView != null) {
                    idCardFrontAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 2: {
                if (idCardBackAuthView != null) {
                    idCardBackAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 5: { // 行驶证
                if (frontAuthView != null) {
                    frontAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 6: {
                if (backAuthView != null) {
                    backAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 16: {
                if (back2AuthView != null) {
                    back2AuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 8: { // 挂车
                if (frontTowedAuthView != null) {
                    frontTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 9: {
                if (backTowedAuthView != null) {
                    backTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 12: { // 照片
                if (vehicleHeadAuthView != null) {
                    vehicleHeadAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 13: { // 签名
                if (signatureAuthView != null) {
                    signatureAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 7: { // 道路运输证
                if (vehicleRoadAuthView != null) {
                    vehicleRoadAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 14: {
                if (idCardCarrierFrontAuthView != null) {
                    idCardCarrierFrontAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 15: {
                if (idCardCarrierBackAuthView != null) {
                    idCardCarrierBackAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 4: { // 驾驶证
                if (driverLicenseAuthView != null) {
                    driverLicenseAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 3: { // 从业资格证
                if (certificationAuthView != null) {
                    certificationAuthView.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            // Tags 17 and 18 are never passed by this class's checks, but they can arrive through
            // showBankState or from subclasses.
            case 17: {
                if (auth_gua_three != null) {
                    auth_gua_three.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            case 18: {
                if (auth_dao_fan != null) {
                    auth_dao_fan.setStatusImage(R.mipmap.icon_wrong);
                }
                break;
            }
            default:
                break;
        }


    }

    @Override
    public void showAuthState(int tag) {
        // Receives the same tags as setItemStatusWrong when an upload is reported and turns the
        // matching flag true; tags 7, 13, 17, 18 and unlisted values set nothing here.
        switch (tag) {
            case 1: {
                idCardFrontUploaded = true;
                break;
            }
            case 2: {
                idCardBackUploaded = true;
                break;
            }
            case 4: {
                driverLicenseUploaded = true;
                break;
            }
            case 3: {
                qualificationCertUploaded = true;
                break;
            }
            // Tag 5 also posts a vehicle-list refresh event on the default EventBus before setting
            // its flag, so subscribers can reload.
            case 5: {
                // 通知刷新车辆列表
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_VEHICLE_LIST.ordinal(), null, null));
                vehicleFrontUploaded = true;
                break;
            }
            case 6: {
                vehicleBackUploaded = true;
                break;
            }
            case 12: {
                vehiclePhotoUploaded = true;
                break;
            }
            case 16: {
                vehicleBack2Uploaded = true;
                break;
            }
            case 8: {
                towedFrontUploaded = true;
                break;
            }
            case 9: {
                towedBackUploaded = true;
                break;
            }
            case 14: {
                carrierIdCardFrontUploaded = true;
                break;
            }
            case 15: {
                carrierIdCardBackUploaded = true;
                break;
            }
        }
    }

    @Override
    public void showBankState(int tag) {
        // Bank-state results reuse the document tag numbering, so a reported tag marks the same
        // item wrong.
        setItemStatusWrong(tag);
    }

    @Override
    public BaseView createView() {
        // The activity is its own view, so presenter callbacks such as showAuthState land on this
        // object.
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        // Both upload methods cast this.presenter to DriverAuthPresenter, so an override must keep
        // returning that type.
        return new DriverAuthPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // Subclasses share this combined layout unless they override it.
        return R.layout.activity_all_auth_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after the superclass has seen them, and only while a handler
        // is assigned.
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void showDriverAuth(DriverAuthInfo driverAuthInfo) {

    }

    @Override
    public void showIdCardAndMerchant(IdCardInfo idCardInfo, BusinessMerchantInfo businessMerchantInfo) {

    }

    @Override
    public void showVehicleAuth(VehicleAuthInfo vehicleAuthInfo) {

    }

    @Override
    public void showVehicleAuthDetail(VehicleAuthInfo vehicleAuthInfo) {
        // Replaces the object created in initViews without reapplying defaults or the phone. Empty
        // fields stay empty, though uploadVehicleInfo still fills drivertel before sending.
        this.vehicleAuthInfo = vehicleAuthInfo;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public BaseFragment createFragment() {
        // No fragment hosts this screen.
        return null;
    }

    @Override
    public void showLoadingState(boolean loadingState) {
        // Loading state drives the bank card block, so it can override the visibility
        // AllAuthInfoActivity set from isShow.
        if (loadingState) {
            bankCardLinearLayout.setVisibility(View.VISIBLE);
        } else {
            bankCardLinearLayout.setVisibility(View.GONE);
        }
    }
}
