/*
 * Bank card parameters bundled into a merchant request; the field comments describe which values
 * apply for each accountType code. All values are Strings, and nothing here checks them against
 * each other.
 */
package com.lanbefen.welrarel.mvp.model.enty.businessBank;

public class BankCardParamInfo {
    public String bankCardNo;//卡号。借记卡：对公结算卡/对私结算卡 贷记卡：信用卡
    public String bankCertName;//开户人姓名。当accountType为1、4时，此字段为国槐/个人姓名；当accountType为2、3、5时，此字段为企业名称
    public String accountType;//银行卡性质。1：借记卡(对公结算)2：借记卡(对私结算)3：贷记卡（信用卡）4：借记卡(对公转账)5：借记卡(对公备付金)
    public String certType;//证件类型。accountType为：1、2、4时，此字段固定为1；accountType为3时，此字段为1或3； accountType为5时，此字段为3
    public String certNo;//结算/转账/信用卡持卡人证件号。当accountType为：1、4时，此字段为法人证件号，为2、5时，此字段为结算人证件号。
    public String cardHolderAddress;//持卡人地址。当accountType为2、5时必填。
    public String branchName;//支行名称。accountType为：1、4时，此字段不填；
    public String bankStatus;//状态。accountType为2、3、5时，此字段不填
    public String collectgreementimg;//宝付二类户协议
    public String id;//id
    public String contactLine;//联行号
    public String createBy;//创建人



    @Override
    public String toString() {
        // Prints only the first eight fields. collectgreementimg, id, contactLine and createBy do
        // not appear in the output, and null fields print as the text null.
        return "BankCardParamInfo{" +
                "bankCardNo='" + bankCardNo + '\'' +
                ", bankCertName='" + bankCertName + '\'' +
                ", accountType='" + accountType + '\'' +
                ", certType='" + certType + '\'' +
                ", certNo='" + certNo + '\'' +
                ", cardHolderAddress='" + cardHolderAddress + '\'' +
                ", branchName='" + branchName + '\'' +
                ", bankStatus='" + bankStatus + '\'' +
                '}';
    }
}
