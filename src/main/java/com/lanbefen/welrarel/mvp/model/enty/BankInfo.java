package com.lanbefen.welrarel.mvp.model.enty;

/**
 * 银行卡信息
 */
public class BankInfo {
    //账户名
    public String value;
    //银行卡号
    public String bankNumber;
    /**
     * bankNumber and number are separate fields; nothing here keeps them in sync.
     */
    public String number;
    //开户银行
    public String bankName;
    //城市代码
    public String cityCode;

}
