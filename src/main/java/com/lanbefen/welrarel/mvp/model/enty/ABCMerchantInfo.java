package com.lanbefen.welrarel.mvp.model.enty;

/**
 * Pairs that differ only by case, such as returnCode/ReturnCode, are separate fields. Setting one
 * never fills the other, so readers must check both.
 */
public class ABCMerchantInfo {
    //开户
    public String returnCode;//错误码
    public String ReturnCode;//错误码
    public String errorMessage;//错误信息
    public String ErrorMessage;//错误信息
    public String TrxType;//交易类型
    public String trxType;//交易类型
    public String MerchantName;//商户名称
    public String SubMerchantAccNo;//开户主账号
    public String SubMerSignNo;//开户签约号
    public String status;//状态
    public String statusMessage;//状态信息
    public String notifyUrl;//通知url
    public String remark;//备注

    //子商户信息补录
    public String subMerId;//子商户代码
    public String SubMerId;//子商户代码
    public String subMerSignNo;//子商户签约号
    public String subMerSort;//子商户分类
    public String subMerName;//子商户名称
    public String subMerType;//子商户类型

    public String merMobileNo;//手机号
    public String merMobilePhone;//绑定手机号

    //查询余额
    public String Balance;//账户余额
    public String account;  //子账户账号
    public String accountType;  //子账户类型
    public String accountName;  //子账户名

    public String merchantName;//收款人姓名
    public String bankName;//银行卡名称
    public String companyName;//个体工商户名称
    public String companyCertType;//个体工商户证件类型
    public String companyCertNo;//个体证件号
    public String contactName;//联系人
    public String certificateType;//证件类型
    public String certificateNo;//证件编号
    public String address;//联系地址
    public String subMerchantType;//商户类型
    public String isPassed;//审核状态
    public String mobilePhone;//手机号
    public String announce;//驳回原因
}
