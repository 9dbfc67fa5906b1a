/*
 * Runs the vehicle part of the authentication screen on top of DriverAuthActivity, whose views,
 * shared vehicleAuthInfo record, upload flags and presenters it reuses. initViews optionally loads
 * an existing record by id, and showVehicleAuth renders it, deciding from isaudit, istatus and the
 * warn flags which photo slots stay clickable. setListeners attaches a PhotoPicker with an OCR
 * strategy to each slot. When a photo is picked, a static apply method copies the recognized
 * fields into vehicleAuthInfo and calls uploadVehicleInfo with a slot code. Every slot except the
 * licence front is guarded by checkVehicleFront(), so that slot has to be done first. The
 * signature arrives through a SignatureActivity result, an EventSetImage event, or the static
 * pendingSignBitmap shown on resume.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.fgs.common.widget.TabSwitchView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.bean.EventSetImage;
import com.lanbefen.welrarel.mvp.model.enty.DictionaryInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseInfo;
import com.lanbefen.welrarel.mvp.model.enty.ocrResult.roadTransport.RoadTransportInfo;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;
import com.lanbefen.welrarel.widget.AuthView;

import app.driver.contract.LicensePresenter;
import app.driver.photoselect.PhotoPicker;
import app.driver.photoselect.callback.SelectionCallback;
import app.verify.sample.VehicleLicenseBackGuideSample;
import app.verify.sample.TrailerLicenseBackSample;
import app.verify.sample.VehicleLicenseBackSample;
import app.verify.sample.TrailerLicenseFrontSample;
import app.verify.sample.VehicleLicenseFrontSample;
import app.verify.sample.VehicleHeadSample;
import app.verify.sample.TransportSample;
import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import app.util.StringUtils;
import app.ui.base.BaseFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VehicleAuthActivity extends DriverAuthActivity {

    /**
     * Static, so it is shared by every instance and outlives any single activity. This class only
     * reads it: onResume draws it whenever it is non-null, so whoever assigns it controls when it
     * appears.
     */
    public static Bitmap pendingSignBitmap;

    @Override
    public void initViews() {
        // The parent setup runs first. The next two lines then hide the driver section and show
        // the vehicle one, so this screen presents only vehicle material.
        super.initViews();

        driverContentLinearLayout.setVisibility(View.GONE);
        vehicleContentLinearLayout.setVisibility(View.VISIBLE);

        // An incoming non-empty "id" extra is passed straight to loadVehicleAuth before the screen is
        // shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            String id = bundle.getString("id");
            if (!TextUtils.isEmpty(id)) {
                // The request map holds the single key "id", taken from the extra checked above.
                // An absent or empty id skips loading, and the screen starts with whatever
                // vehicleAuthInfo the parent provides.
                HashMap map = StringUtils.createMap("id", id);
                ((LicensePresenter) presenter).loadVehicleAuth(map, true);
            }
        }
        // Position 0 makes trailer material required and shows its slots. Any other position hides
        // them and clears towedRequired, a flag held in the parent class.
        attachedTabSwitchView.setOnTabCheckedChangeListener(new TabSwitchView.TabSwitchListener() {
            @Override
            public void onTabChecked(int position, String tabName, String selectedValue) {
                if (position == 0) {
                    towedRequired = true;
                    towedLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    towedRequired = false;
                    towedLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean isEditable() {
        // The screen counts as editable exactly while checkVehicleMaterials() reports the vehicle
        // material incomplete. commit() uses the same check to decide whether to finish.
        return !checkVehicleMaterials();
    }
    @Override
    public BaseFragment createFragment() {
        // No fragment is hosted; the screen is built entirely from the activity's own views.
        return null;
    }

    @Override
    public void setListeners() {
        // The parent listeners stay in place; each block below adds one photo slot, and all of
        // them follow the same create strategy, show picker, apply or mark wrong pattern.
        super.setListeners();

        // 行驶证正页
        frontAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            // This is the only slot without a checkVehicleFront() guard. Every other slot, the
            // signature included, refuses to open until that check passes, so the licence front is
            // the entry point.
            @Override
            public void onClick(View view) {
                VehicleLicenseFrontSample sample = ocrPresenter.createStrategy(
                        VehicleLicenseFrontSample.class);
                // activityResultHandler is a single shared field, so each click replaces whichever
                // picker was stored by the previous click.
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback<VehicleLicenseInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<VehicleLicenseInfo> info) {
                        // Only the OCR result object is passed on; applyLicenseFrontInfo takes the
                        // image path, the pictureId and every recognized field from it.
                        applyLicenseFrontInfo(VehicleAuthActivity.this, info.resultInfo);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only marks the slot with the wrong icon; vehicleAuthInfo and
                        // the uploaded flags are left unchanged.
                        frontAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        // 行驶证副页
        backAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                // Returning early leaves the slot untouched; any prompt comes from
                // checkVehicleFront() itself.
                if (!checkVehicleFront()) {
                    return;
                }
                // The back page uses the guide strategy, but its result is still typed as
                // VehicleLicenseInfo, which applyBackLicense reads.
                VehicleLicenseBackGuideSample sample =
                        ocrPresenter.createStrategy(VehicleLicenseBackGuideSample.class);
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback<VehicleLicenseInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<VehicleLicenseInfo> info) {
                        applyBackLicense(VehicleAuthActivity.this, info.resultInfo);
                    }

                    @Override
                    public void onCancel() {
                        backAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        back2AuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                VehicleLicenseBackSample sample =
                        ocrPresenter.createStrategy(VehicleLicenseBackSample.class);
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback() {
                    @Override
                    public void onSelected(SelectPhotoInfo info) {
                        applyBack2Photo(VehicleAuthActivity.this, info);
                    }

                    @Override
                    public void onCancel() {
                        back2AuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        frontTowedAuthView.setOnAuthPictureViewClickListener(
                new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                // The trailer licence front has its own strategy; its recognized plate number is
                // stored separately from the main vehicle plate.
                TrailerLicenseFrontSample sample =
                        ocrPresenter.createStrategy(TrailerLicenseFrontSample.class);
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback<VehicleLicenseInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<VehicleLicenseInfo> info) {
                        applyFrontTowedLicense(VehicleAuthActivity.this, info.resultInfo);
                    }

                    @Override
                    public void onCancel() {
                        frontTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });

        backTowedAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                TrailerLicenseBackSample sample =
                        ocrPresenter.createStrategy(TrailerLicenseBackSample.class);
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback<VehicleLicenseInfo>() {
                    @Override
                    public void onSelected(SelectPhotoInfo<VehicleLicenseInfo> info) {
                        applyBackTowedLicense(VehicleAuthActivity.this, info.resultInfo);
                    }

                    @Override
                    public void onCancel() {
                        backTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                    }
                });
            }
        });


        auth_gua_three.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                VehicleHeadSample sample =
                        ocrPresenter.createStrategy(VehicleHeadSample.class);
                // VehicleHeadSample is reused for three slots. Setting iconRes swaps its guide
                // image, so this slot and the road transport annual page look different while
                // sharing one strategy class.
                sample.iconRes = R.mipmap.gua_three;
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback() {
                            @Override
                            public void onSelected(SelectPhotoInfo info) {
                                applyGuaThreePhoto(VehicleAuthActivity.this, info);
                            }

                            @Override
                            public void onCancel() {
                                auth_gua_three.setStatusImage(R.mipmap.icon_wrong);
                            }
                        });
            }
        });

//        道路运输证
        vehicleRoadAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                // Road transport uses its own strategy, and its result is a RoadTransportInfo
                // rather than a licence record.
                TransportSample sample =
                        ocrPresenter.createStrategy(TransportSample.class);
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback<RoadTransportInfo>() {
                            @Override
                            public void onSelected(SelectPhotoInfo <RoadTransportInfo> info) {
                                // The full SelectPhotoInfo is needed because
                                // applyRoadTransportPhoto reads resultInfo, pictureId and filePath
                                // from it.
                                applyRoadTransportPhoto(VehicleAuthActivity.this, info);
                            }

                            @Override
                            public void onCancel() {
                                vehicleRoadAuthView.setStatusImage(R.mipmap.icon_wrong);
                            }
                        });
            }
        });

        //    道路运输证年检页
        auth_dao_fan.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                VehicleHeadSample sample =
                        ocrPresenter.createStrategy(VehicleHeadSample.class);
                // Same shared strategy as the trailer third page, given a different guide image.
                sample.iconRes = R.mipmap.daolu_nianjian;
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                        new SelectionCallback() {
                            @Override
                            public void onSelected(SelectPhotoInfo info) {
                                applyDaoFanPhoto(VehicleAuthActivity.this, info);
                            }

                            @Override
                            public void onCancel() {
                                auth_dao_fan.setStatusImage(R.mipmap.icon_wrong);
                            }
                        });
            }
        });


//        车辆照片
        vehicleHeadAuthView.setOnAuthPictureViewClickListener(new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkVehicleFront()) {
                    return;
                }
                VehicleHeadSample sample =
                        ocrPresenter.createStrategy(VehicleHeadSample.class);
                // iconRes is not set here, so the car photo keeps whatever icon createStrategy
                // gives the sample.
                activityResultHandler = new PhotoPicker(sample);
                activityResultHandler.showDialog(VehicleAuthActivity.this,
                                new SelectionCallback() {
                                    @Override
                                    public void onSelected(SelectPhotoInfo info) {
                                        applyCarHeadPhoto(VehicleAuthActivity.this, info);
                                    }

                                    @Override
                                    public void onCancel() {
                                        vehicleHeadAuthView.setStatusImage(R.mipmap.icon_wrong);
                                    }
                                });
            }
        });

//        司机签名认证
        signatureAuthView.setOnAuthPictureViewClickListener(
                new AuthView.PictureClickListener() {
            @Override
            public void onClick(View view) {
                // The signature, too, waits for the licence front check.
                if (!checkVehicleFront()) {
                    return;
                }

                Bundle bundle = new Bundle();
                // The record id is passed to SignatureActivity. Request code 1001 is matched in
                // onActivityResult together with result code 1002.
                bundle.putString("id", vehicleAuthInfo.id);
                Intent intent = new Intent(VehicleAuthActivity.this, SignatureActivity.class);
                intent.putExtras(bundle);
                VehicleAuthActivity.this.startActivityForResult(intent, 1001);
            }
        });
    }

    @Override
    public void showVehicleAuth(final VehicleAuthInfo response) {
        // The response becomes the shared record, and every apply method later mutates this same
        // object in place.
        vehicleAuthInfo = response;
        fillVehicleDefaults();

        // Audited records (isaudit == 1) get the right icon on each stored image. This local value
        // can still be cleared further down when the vehicle is not in service.
        boolean isUploaded = vehicleAuthInfo.isaudit == 1;

        // Each block below follows one rule: a non-empty stored id shows the image and adds the
        // right icon only when audited. Road transport, the trailer third page and the annual page
        // set no uploaded flag, unlike the other slots.
        if (!TextUtils.isEmpty(vehicleAuthInfo.imgroadtransportimage)) {
            vehicleRoadAuthView.setImageWithId(vehicleAuthInfo.imgroadtransportimage);
            if (isUploaded) {
                vehicleRoadAuthView.setStatusImage(R.mipmap.icon_right);
            }
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgdrivingimage)) {
            frontAuthView.setImageWithId(vehicleAuthInfo.imgdrivingimage);
            if (isUploaded) {
                frontAuthView.setStatusImage(R.mipmap.icon_right);
            }
            vehicleFrontUploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgdrivingimagecopy)) {
            backAuthView.setImageWithId(vehicleAuthInfo.imgdrivingimagecopy);
            if (isUploaded) {
                backAuthView.setStatusImage(R.mipmap.icon_right);
                // The tip on both back pages is cleared only for audited records; otherwise it
                // stays visible.
                backAuthView.setTip("");
            }
            vehicleBackUploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imganchorcompayimage)) {
            back2AuthView.setImageWithId(vehicleAuthInfo.imganchorcompayimage);
            if (isUploaded) {
                back2AuthView.setStatusImage(R.mipmap.icon_right);
                back2AuthView.setTip("");
            }
            vehicleBack2Uploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgdrivingendimage)) {
            frontTowedAuthView.setImageWithId(vehicleAuthInfo.imgdrivingendimage);
            if (isUploaded) {
                frontTowedAuthView.setStatusImage(R.mipmap.icon_right);
            }
            towedFrontUploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgdrivingendimagecopy)) {
            backTowedAuthView.setImageWithId(vehicleAuthInfo.imgdrivingendimagecopy);
            if (isUploaded) {
                backTowedAuthView.setStatusImage(R.mipmap.icon_right);
            }
            towedBackUploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgdrivingendimagethree)) {
            auth_gua_three.setImageWithId(vehicleAuthInfo.imgdrivingendimagethree);
            if (isUploaded) {
                auth_gua_three.setStatusImage(R.mipmap.icon_right);
            }
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgroadtransportcopyimage)) {
            auth_dao_fan.setImageWithId(vehicleAuthInfo.imgroadtransportcopyimage);
            if (isUploaded) {
                auth_dao_fan.setStatusImage(R.mipmap.icon_right);
            }
        }
        if (!TextUtils.isEmpty(vehicleAuthInfo.imgcarimage)) {
            vehicleHeadAuthView.setImageWithId(vehicleAuthInfo.imgcarimage);
            if (isUploaded) {
                vehicleHeadAuthView.setStatusImage(R.mipmap.icon_right);
            }
            vehiclePhotoUploaded = true;
        }

        if (!TextUtils.isEmpty(vehicleAuthInfo.imgsignimage)) {
            // The signature view is resized before its image is set, matching the size onResume
            // uses for a newly drawn signature.
            signatureAuthView.setSize(AndroidUtils.dpToPx(40.0F), AndroidUtils.dpToPx(100.0F));
            signatureAuthView.setImageWithId(vehicleAuthInfo.imgsignimage);
            if (isUploaded) {
                signatureAuthView.setStatusImage(R.mipmap.icon_right);
            }
            signatureUploaded = true;
        }

        // An audited record whose istatus is not 1 shows the stored warning text, or the built-in
        // default when the preference is missing. It is then treated as not uploaded, which
        // reopens every slot.
        if (vehicleAuthInfo.isaudit == 1) {
            if (vehicleAuthInfo.istatus != 1) {
                String warn = UserInfoStore.Holder.INSTANCE.preferences.getString("keyCarTingYunMsg",
                        "车辆已停运，请修改司机证件信息，提交审核");
                tv_tishi_car.setText(warn);
                tv_tishi_car.setVisibility(View.VISIBLE);
                isUploaded = false;
            }
        }
        // Example: isaudit 0 gives needUpload true, so all nine slots are clickable and commit is
        // shown. isaudit 1 with istatus 1 locks them and hides commit. isaudit 1 with istatus 0
        // reopens them. The signature view's clickability is never changed here.
        boolean needUpload = !isUploaded;

        frontAuthView.setIsClickable(needUpload);
        backAuthView.setIsClickable(needUpload);
        back2AuthView.setIsClickable(needUpload);
        frontTowedAuthView.setIsClickable(needUpload);
        backTowedAuthView.setIsClickable(needUpload);
        vehicleRoadAuthView.setIsClickable(needUpload);
        vehicleHeadAuthView.setIsClickable(needUpload);
        auth_gua_three.setIsClickable(needUpload);
        auth_dao_fan.setIsClickable(needUpload);

        setCommitVisible(needUpload);

        //重新上传
        if (needUpload) {
            // carwarn "1" on an editable record first locks everything and hides commit, then
            // reopens only the flagged groups. Example: drivingimagewarn "0" with
            // roadtransportimagewarn "1" leaves only road transport and its annual page clickable,
            // both marked wrong. Commit stays hidden in every carwarn case.
            if ("1".equals(vehicleAuthInfo.carwarn)) {
                frontAuthView.setIsClickable(false);
                backAuthView.setIsClickable(false);
                back2AuthView.setIsClickable(false);
                frontTowedAuthView.setIsClickable(false);
                backTowedAuthView.setIsClickable(false);
                vehicleRoadAuthView.setIsClickable(false);
                auth_gua_three.setIsClickable(false);
                auth_dao_fan.setIsClickable(false);
                vehicleHeadAuthView.setIsClickable(false);
                setCommitVisible(false);

                if ("1".equals(vehicleAuthInfo.drivingimagewarn)
                        || "1".equals(vehicleAuthInfo.drivingimagecopywarn)) {
                    // The licence group reopens six slots: both licence pages, the anchor page and
                    // the three trailer pages. The vehicle photo stays locked in every carwarn
                    // case.
                    frontAuthView.setIsClickable(true);
                    backAuthView.setIsClickable(true);
                    back2AuthView.setIsClickable(true);
                    frontTowedAuthView.setIsClickable(true);
                    backTowedAuthView.setIsClickable(true);
                    auth_gua_three.setIsClickable(true);

                    frontAuthView.setStatusImage(R.mipmap.icon_wrong);
                    backAuthView.setStatusImage(R.mipmap.icon_wrong);
                    back2AuthView.setStatusImage(R.mipmap.icon_wrong);
                    frontTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                    backTowedAuthView.setStatusImage(R.mipmap.icon_wrong);
                    auth_gua_three.setStatusImage(R.mipmap.icon_wrong);
                }
                if ("1".equals(vehicleAuthInfo.roadtransportimagewarn)) {
                    vehicleRoadAuthView.setIsClickable(true);
                    vehicleRoadAuthView.setStatusImage(R.mipmap.icon_wrong);

                    auth_dao_fan.setIsClickable(true);
                    auth_dao_fan.setStatusImage(R.mipmap.icon_wrong);
                }


            }
        }
    }

    /**
     * Despite the parameter name, this only toggles visibility: true shows the commit button, and
     * false uses GONE, so the button takes no layout space.
     */
    public void setCommitVisible(boolean isAutoSubmit){

        if (isAutoSubmit) {
            vehicleCommitButton.setVisibility(View.VISIBLE);
        } else {
            vehicleCommitButton.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick
    public void commit() {
        // Commit sends nothing itself, since each slot uploads when it is picked. It only closes
        // the screen once checkVehicleMaterials() passes.
        if (checkVehicleMaterials()) {
            finish();
        }
    }

    @Override
    public String getTitleText() {
        return "车辆认证";
    }

    @Override
    public String getNotUploadedMessage() {
        // The parent class shows this text when vehicle material is incomplete.
        return "车辆信息尚未上传完成";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent receives every result first; this override only adds the signature case.
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1002 counts. Any other result, including a plain cancel, leaves the
        // signature state unchanged.
        if (requestCode == 1001 && resultCode == 1002) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null && !bundle.isEmpty()) {
                    // fillInfo updates both the view and the record from the returned extras.
                    // signatureUploaded becomes true only if this left signimage non-empty, and a
                    // later empty value never resets it.
                    authPresenter.fillInfo(signatureAuthView, data, vehicleAuthInfo);
                    if (!TextUtils.isEmpty(vehicleAuthInfo.signimage)) {
                        signatureUploaded = true;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each anonymous listener holds a reference to this activity, so they are detached here.
        // The null checks cover views that were never bound. Neither back2AuthView nor
        // signatureAuthView is detached in this method.
        if (frontAuthView != null) {
            frontAuthView.setOnAuthPictureViewClickListener(null);
        }
        if (backAuthView != null) {
            backAuthView.setOnAuthPictureViewClickListener(null);
        }
        if (frontTowedAuthView != null) {
            frontTowedAuthView.setOnAuthPictureViewClickListener(null);
        }
        if (backTowedAuthView != null) {
            backTowedAuthView.setOnAuthPictureViewClickListener(null);
        }
        if (auth_gua_three != null) {
            auth_gua_three.setOnAuthPictureViewClickListener(null);
        }
        if (vehicleRoadAuthView != null) {
            vehicleRoadAuthView.setOnAuthPictureViewClickListener(null);
        }
        if (auth_dao_fan != null) {
            auth_dao_fan.setOnAuthPictureViewClickListener(null);
        }
        if (vehicleHeadAuthView != null) {
            vehicleHeadAuthView.setOnAuthPictureViewClickListener(null);
        }
    }

    // 接收事件  获取pictureId
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSetImage event) {
        // Only events of type "setimge" are handled. The picture id is wrapped in a synthetic
        // Intent so the same fillInfo path as the activity result can be reused. ThreadMode.MAIN
        // keeps these view updates on the UI thread.
        String type = event.getType();
        if ("setimge".equals(type)) {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("pictureId",event.getPicId());
            data.putExtras(bundle);
            authPresenter.fillInfo(signatureAuthView, data, vehicleAuthInfo);
            if (!TextUtils.isEmpty(vehicleAuthInfo.signimage)) {
                signatureUploaded = true;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try{
            // A non-null static bitmap is drawn at the same size as a loaded signature and marked
            // right. signatureUploaded is not set here; only fillInfo paths set it. Any exception
            // is logged instead of failing onResume.
            if(pendingSignBitmap != null){
                signatureAuthView.setSize(AndroidUtils.dpToPx(40.0F), AndroidUtils.dpToPx(100.0F));
                signatureAuthView.setImage(pendingSignBitmap);
                signatureAuthView.setStatusImage(R.mipmap.icon_right);
            }
        }catch (Exception e){
            AndroidUtils.logLongInfo("fei",e.toString());
        }
    }



    /**
     * Every apply method is static and takes the activity explicitly. It returns without effect
     * when the activity is destroyed or finishing, because picker callbacks can arrive after the
     * screen is closed.
     */
    public static void applyLicenseFrontInfo(
            VehicleAuthActivity activity, VehicleLicenseInfo info) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // The local file path is shown, while the server-side pictureId is what gets stored in the
        // record.
        activity.frontAuthView.setImageWithPath(info.path);
        activity.frontAuthView.setStatusImage(R.mipmap.icon_right);

        VehicleAuthInfo authInfo = activity.vehicleAuthInfo;
        authInfo.drivingimage = info.pictureId;
        UserInfoStore.Holder.INSTANCE.preferences.getBoolean("create_plate_number", false);
        authInfo.vehiclenum = info.plateNo;
        AndroidUtils.logLongInfo("车牌号", authInfo.vehiclenum);
        authInfo.passportdate = info.issueDate;
        authInfo.registerdate = info.registerDate;
        authInfo.brandmodel = info.model;
        authInfo.owner = info.owner;
        // 所有人名称较长时视为挂靠车辆
        if (!TextUtils.isEmpty(info.owner) && info.owner.length() > 5) {
            authInfo.ismanaged = "1";
        } else {
            authInfo.ismanaged = "0";
        }
        authInfo.engineno = info.engineNo;
        authInfo.vinno = info.vin;
        authInfo.usenature = info.useCharacter;
        authInfo.issuingorganizations = info.seal;
        // authInfo is the very object held in vehicleAuthInfo, so the fields above are already on
        // the shared record.
        activity.vehicleAuthInfo = authInfo;

        // The recognized type name is looked up in the dictionary. When nothing matches,
        // vehicletype and vehicletypename keep their previous values.
        DictionaryInfo dictionaryInfo = activity.vehicleInfoPresenter.findByName(info.vehicleType);
        if (dictionaryInfo != null) {
            activity.vehicleAuthInfo.vehicletype = dictionaryInfo.num;
            activity.vehicleAuthInfo.vehicletypename = dictionaryInfo.name;
        }

        // Each slot sends its own code: 5 licence front, 6 licence back, 16 anchor page, 8 trailer
        // front, 9 trailer back, 7 road transport, 18 road transport annual page, 12 car photo, 17
        // trailer third page.
        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 5);
    }

    public static void applyBackLicense(
            VehicleAuthActivity activity, VehicleLicenseInfo info) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.backAuthView.setImageWithPath(info.path);
        activity.backAuthView.setStatusImage(R.mipmap.icon_right);

        VehicleAuthInfo authInfo = activity.vehicleAuthInfo;
        authInfo.drivingimagecopy = info.pictureId;
        // Both this method and applyBackTowedLicense write carrying. The trailer back overwrites
        // it only when its own value is non-empty, so whichever of the two is picked last wins.
        authInfo.carrying = info.loadQuality;
        authInfo.fullcarrying = info.totalMass;
        authInfo.effectivedate = info.indate;
        // The main vehicle's dimensions go into the z-prefixed fields; the trailer back fills
        // length, width and height instead.
        authInfo.zlength = info.length;
        authInfo.zwidth = info.width;
        authInfo.zheight = info.height;
        activity.vehicleAuthInfo = authInfo;

        activity.uploadVehicleInfo(authInfo, 6);
    }

    public static void applyBack2Photo(VehicleAuthActivity activity, SelectPhotoInfo photo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.back2AuthView.setImageWithPath(photo.filePath);
        activity.back2AuthView.setStatusImage(R.mipmap.icon_right);

                // This slot records only the picture id; no OCR fields are read.
                activity.vehicleAuthInfo.anchorcompayimage = photo.pictureId;

        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 16);
    }

    public static void applyFrontTowedLicense(
            VehicleAuthActivity activity, VehicleLicenseInfo info) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.frontTowedAuthView.setImageWithPath(info.path);
        activity.frontTowedAuthView.setStatusImage(R.mipmap.icon_right);

        VehicleAuthInfo authInfo = activity.vehicleAuthInfo;
        authInfo.drivingendimage = info.pictureId;
        // The trailer plate goes into its own field, so vehiclenum from the licence front is left
        // unchanged.
        authInfo.railerehicletvplatenumber = info.plateNo;
        activity.vehicleAuthInfo = authInfo;

        activity.uploadVehicleInfo(authInfo, 8);
    }

    public static void applyBackTowedLicense(
            VehicleAuthActivity activity, VehicleLicenseInfo info) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.backTowedAuthView.setStatusImage(R.mipmap.icon_right);
        activity.backTowedAuthView.setImageWithPath(info.path);

        VehicleAuthInfo authInfo = activity.vehicleAuthInfo;
        authInfo.drivingendimagecopy = info.pictureId;
        // Example: a trailer back whose recognized load is empty keeps the carrying value taken
        // from the main licence back.
        if (!TextUtils.isEmpty(info.loadQuality)) {
            authInfo.carrying = info.loadQuality;
        }
        authInfo.length = info.length;
        authInfo.width = info.width;
        authInfo.height = info.height;
        activity.vehicleAuthInfo = authInfo;

        activity.uploadVehicleInfo(authInfo, 9);
    }

    public static void applyRoadTransportPhoto(VehicleAuthActivity activity,  SelectPhotoInfo info) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        // A missing OCR result is replaced by an empty RoadTransportInfo. The record then still
        // gets the picture id, with the number, business and date fields left null.
        RoadTransportInfo roadTransportInfo = (RoadTransportInfo) info.resultInfo;
        if (roadTransportInfo == null) {
            roadTransportInfo = new RoadTransportInfo();
        }
        // The picture id always comes from the photo itself, so the image is recorded even when
        // recognition returned nothing.
        roadTransportInfo.pictureId = info.pictureId;

        VehicleAuthInfo authInfo = activity.vehicleAuthInfo;
        authInfo.roadtransportimage = roadTransportInfo.pictureId;
        authInfo.roadtransportno = roadTransportInfo.license_number;
        authInfo.businessno = roadTransportInfo.business_certificate;
        authInfo.roadtransportbegintime = roadTransportInfo.issue_date;
        activity.vehicleAuthInfo = authInfo;
        // The status icon and the image are set only after the record is updated, and then the
        // upload follows.
        activity.vehicleRoadAuthView.setStatusImage(R.mipmap.icon_right);
        activity.vehicleRoadAuthView.setImageWithPath(info.filePath);

        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 7);
    }

    public static void applyDaoFanPhoto(VehicleAuthActivity activity, SelectPhotoInfo photo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.auth_dao_fan.setImageWithPath(photo.filePath);
        activity.auth_dao_fan.setStatusImage(R.mipmap.icon_right);

        // The annual page adds no OCR fields; only its picture id is recorded before upload.
        activity.vehicleAuthInfo.roadtransportcopyimage = photo.pictureId;

        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 18);
    }

    public static void applyCarHeadPhoto(VehicleAuthActivity activity,  SelectPhotoInfo photo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.vehicleHeadAuthView.setImageWithPath(photo.filePath);
        activity.vehicleHeadAuthView.setStatusImage(R.mipmap.icon_right);

        // The car photo likewise contributes only its picture id.
        activity.vehicleAuthInfo.carimage = photo.pictureId;

        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 12);
    }
    public static void applyGuaThreePhoto(VehicleAuthActivity activity,  SelectPhotoInfo photo) {
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }

        activity.auth_gua_three.setImageWithPath(photo.filePath);
        activity.auth_gua_three.setStatusImage(R.mipmap.icon_right);

        // The trailer third page stores its picture id in drivingendimagethree, the field
        // showVehicleAuth reads back as imgdrivingendimagethree.
        activity.vehicleAuthInfo.drivingendimagethree = photo.pictureId;

        activity.uploadVehicleInfo(activity.vehicleAuthInfo, 17);
    }

}
