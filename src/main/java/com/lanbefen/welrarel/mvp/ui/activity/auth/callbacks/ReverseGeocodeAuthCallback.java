package com.lanbefen.welrarel.mvp.ui.activity.auth.callbacks;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.ui.activity.auth.DriverAuthActivity;

import app.android.util.AndroidUtils;
import app.location.AddressResolver;
import app.util.StringUtils;

/**
 * 地理编码用于获取地址信息
 */
public class ReverseGeocodeAuthCallback implements AddressResolver.ReverseGeoCallback {

    public final int areaType;
    public final DriverAuthActivity activity;

    public ReverseGeocodeAuthCallback(DriverAuthActivity activity, int type) {
        this.activity = activity;
        areaType = type;
    }

    @Override
    public void onResult(ReverseGeoCodeResult result) {
        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
        // A result with no address detail is dropped here. Nothing is uploaded and onError is not
        // called.
        if (addressDetail == null) return;

        String province = addressDetail.province;
        String city = addressDetail.city;
        String district = addressDetail.district;
        // The adcode is turned into text by appending it to an empty builder.
        String code = StringUtils.concat(new StringBuilder(), addressDetail.adcode, "");
        AndroidUtils.logLongInfo("ReverseGeoCodeResult", province + "-" + city + "-" + district);

        // Type 0 fills the driver's own region and uploads with 1. Type 2 fills the carrier region
        // and uploads with 14. Any other type changes and uploads nothing.
        if (areaType == 0) {
            final DriverAuthInfo authInfo = activity.driverAuthInfo;
            authInfo.areacode = code;
            authInfo.driverprovince = province;
            authInfo.drivercity = city;
            authInfo.drivercounty = district;

            activity.uploadDriverInfo(authInfo, 1);
        } else if (areaType == 2) {
            final DriverAuthInfo authInfo = activity.driverAuthInfo;
            authInfo.carrierareacode = code;
            authInfo.carrierprovince = province;
            authInfo.carriercity = city;
            authInfo.carriercounty = district;

            activity.uploadDriverInfo(authInfo, 14);
        }
    }

    /**
     * On failure no address field changes, and the upload uses the item code of the success path
     * (1, or 14 for the carrier front).
     */
    @Override
    public void onError(String message) {
        activity.uploadDriverInfo(activity.driverAuthInfo, areaType == 2 ? 14 : 1);
    }
}
