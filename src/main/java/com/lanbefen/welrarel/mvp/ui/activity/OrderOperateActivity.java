/*
 * Holds the shared submit path for order operation screens. checkVehicleLocationAndUpload asks the
 * server for the vehicle's last location and picks one of two subclass hooks,
 * uploadWithoutLocation or showUploadChoiceDialog. refreshOrderInfo sends an updateDispatchExcept
 * request whose outcome is only logged. Both requests go through presenter.request bound to the
 * activity lifecycle.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.VehicleLocationData;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.util.StringUtils;
import app.api.ApiService;

import java.util.HashMap;
import java.util.Map;

public abstract class OrderOperateActivity extends OrderUploadPictureActivity {

    /**
     * Needs orderInfo to be set; success and failure alike only reach the log, and nothing on
     * screen changes.
     */
    public void refreshOrderInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("dispatchno", orderInfo.dispatchno);

        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                AndroidUtils.logLongInfo("", ((CommonResponse) result).getMsg());
            }

            @Override
            public void onError(ApiError error) {
                AndroidUtils.logLongInfo("", error.message);
            }
        };
        presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).updateDispatchExcept(params), callback, bindToLifecycle(), true, true);
    }

    /**
     * Subclasses implement this as the path that goes ahead without asking the user.
     */
    public abstract void uploadWithoutLocation(Map<String, String> params);

    public abstract void showUploadChoiceDialog(final Map<String, String> params);

    /**
     * 检测车辆定位
     */
    public void checkVehicleLocationAndUpload(String vehicleNo, final Map<String, String> params) {

        // Empty vehicle number, a failed request, or code 20000 with a non-null result all lead to
        // uploadWithoutLocation; code 20000 with no data or a null result, or any other code,
        // refreshes the order and shows the choice dialog.
        if (TextUtils.isEmpty(vehicleNo)) {
            uploadWithoutLocation(params);
        } else {
            // vclN is the only field sent in the lookup.
            HashMap vehicleParams = StringUtils.createMap("vclN", vehicleNo);
            ApiCallback callback = new ApiCallback() {
                @Override
                public void onSuccess(Object result) {
                    CommonResponse response = (CommonResponse) result;
                    // A response that arrives after the activity began finishing is dropped, so no
                    // dialog opens on a closing window.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    if (response.getCode() == 20000) {
                        VehicleLocationData locationData = StringUtils.parseData(response, VehicleLocationData.class);
                        if (locationData != null) {
                            if (locationData.result != null) {
                                uploadWithoutLocation(params);
                            } else {
                                refreshOrderInfo();
                                showUploadChoiceDialog(params);
                            }
                        } else {
                            refreshOrderInfo();
                            showUploadChoiceDialog(params);
                        }
                    } else {
                        AndroidUtils.logLongInfo("", response.getMsg());
                        refreshOrderInfo();
                        showUploadChoiceDialog(params);
                    }
                }

                @Override
                public void onError(ApiError error) {
                    AndroidUtils.logLongInfo("", error.message);
                    uploadWithoutLocation(params);
                }
            };
            presenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).vLastLocation(vehicleParams), callback, bindToLifecycle(), true, true);
        }
    }
}
