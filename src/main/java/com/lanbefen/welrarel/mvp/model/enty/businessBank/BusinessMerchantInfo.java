/*
 * A top-level merchant record that nests MerchantDetailInfo and BankCardParamInfo alongside its
 * own identifiers and codes.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

public class BusinessMerchantInfo {

    public String merchantId;//商户号。	长度6-20位；
    public String merchantType;//商户类型。	1：商户(反欺诈该字段不传)
    public String merchantName;//商户名称。	长度64
    public String mcc;
    public MerchantDetailInfo merchantDetail;
    public BankCardParamInfo bankCardParam;
    public String authCode;//分账码
    public String dealtype;


    @Override
    public String toString() {
        // The nested objects are included through their own toString methods, so their text
        // appears inline; a null nested object prints as null.
        return "BusinessMerchantInfo{" +
                "merchantId='" + merchantId + '\'' +
                ", merchantType='" + merchantType + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", mcc='" + mcc + '\'' +
                ", merchantDetail=" + merchantDetail +
                ", bankCardParam=" + bankCardParam +
                ", authCode='" + authCode + '\'' +
                ", dealtype='" + dealtype + '\'' +
                '}';
    }
}
