/*
 * Adds identity card name, number, address and expiry text to the scan base.
 */
package com.lanbefen.welrarel.mvp.model.enty.authLicense;

/**
 * @des 身份证信息（从相机内扫描获取）
 */
public class IdCardInfo extends BaseAuthInfo {
    public String name;
    public String idNumber;
    public String address;
    public String idcardendtime;

}
