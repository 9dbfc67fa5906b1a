/*
 * Principal and contact details for a merchant, including references to the front and back
 * certificate photos.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

public class MerchantDetailInfo {

    public String principalPerson;//法人代表姓名	可以建行会校验
    public String contactName;// 联系人姓名
    public String contactMobile;//收款人预留手机号	可以建行会校验
    public String principalCertType;//法人代表证件类型	法人时必填
    public String principalCertNo;//法人代表证件号码	可以建行会校验
    public String principalMobile;// 法人手机号
    public String certPhotoA;//证件照片正面	1张正面 1张反面都做为入参
    public String certPhotoB;// 证件照片反面

    @Override
    public String toString() {
        // Lists all eight fields, but in a different order from their declarations, starting with
        // contactMobile. Read the output by field name rather than by position.
        return "MerchantDetailInfo{" +
                "contactMobile='" + contactMobile + '\'' +
                ", contactName='" + contactName + '\'' +
                ", principalMobile='" + principalMobile + '\'' +
                ", principalCertType='" + principalCertType + '\'' +
                ", principalCertNo='" + principalCertNo + '\'' +
                ", principalPerson='" + principalPerson + '\'' +
                ", certPhotoA='" + certPhotoA + '\'' +
                ", certPhotoB='" + certPhotoB + '\'' +
                '}';
    }
}
