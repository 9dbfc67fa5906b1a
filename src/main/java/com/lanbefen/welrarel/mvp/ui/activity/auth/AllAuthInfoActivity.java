/*
 * Shows the driver and vehicle sections of the inherited auth form together and hides the driver
 * commit button, so the vehicle commit button is the single submit; its click handler checks both
 * sections.
 */
package com.lanbefen.welrarel.mvp.ui.activity.auth;

import android.os.Bundle;
import android.view.View;

public class AllAuthInfoActivity extends VehicleAuthActivity {

    @Override
    public void initViews() {
        super.initViews();
        driverContentLinearLayout.setVisibility(View.VISIBLE);
        vehicleContentLinearLayout.setVisibility(View.VISIBLE);
        driverCommitButton.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        // Missing or empty extras count as true. For example, extras holding only isShow=false
        // hide the bank card block.
        boolean isShow = bundle == null || bundle.isEmpty() || bundle.getBoolean("isShow", true);
        if (isShow){
            bankCardLinearLayout.setVisibility(View.VISIBLE);
        }else {
            bankCardLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public String getNotUploadedMessage() {
        return "认证信息尚未上传完成";
    }

    @Override
    public String getTitleText() {
        return "认证信息";
    }

    @Override
    public boolean isEditable() {
        // The form stays editable while any material is missing. Both checks toast and mark the
        // first gap as a side effect, and && skips the vehicle check once the driver check fails.
        return !(checkDriverMaterials() && checkVehicleMaterials());
    }

    @Override
    public void setDriverCommitVisible(boolean visible) {
        if (driverCommitButton != null) {
            driverCommitButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCommitVisible(boolean visible) {
        if (vehicleCommitButton != null){
            vehicleCommitButton.setVisibility(View.VISIBLE);
        }
    }
}
