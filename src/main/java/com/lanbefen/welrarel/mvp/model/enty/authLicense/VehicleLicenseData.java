/*
 * Pairs the front and back vehicle license scans; either may be null.
 */
package com.lanbefen.welrarel.mvp.model.enty.authLicense;

/**
 * @des 行驶证信息
 */
public class VehicleLicenseData {
    public VehicleLicenseInfo FrontInfo;
    public VehicleLicenseInfo BackInfo;
}
