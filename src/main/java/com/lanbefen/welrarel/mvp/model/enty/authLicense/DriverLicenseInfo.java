/*
 * Adds driver license text fields to the scan base. All of them are Strings, including the
 * validity dates, so each stays null until filled.
 */
package com.lanbefen.welrarel.mvp.model.enty.authLicense;

/**
 * @des 驾驶证信息（从相机内扫描获取）
 */
public class DriverLicenseInfo extends BaseAuthInfo {
    public String qualificationnumber;
    public String name;
    public String address;
    public String issuingorganizations;
    public String driverlicenseendtime;
    public String validperiodfrom;
    public String transporttype;
    public String transporttypename;
}
