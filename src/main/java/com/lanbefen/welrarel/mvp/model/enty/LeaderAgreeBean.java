/*
 * Holds a carrier status, content text, and a bank card holder's ID number and account name. The
 * fields are public and also have plain getters and setters, so both routes read and write the
 * same values with no checks.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class LeaderAgreeBean {
   public String carrierstatus;
   public String content;
   public String bankCardIdcard;//银行卡身份证号
   public String bankCardUserName;//银行卡账户名

    public String getCarrierstatus() {
        return carrierstatus;
    }

    public String getContent() {
        return content;
    }

    public String getBankCardIdcard() {
        return bankCardIdcard;
    }

    public String getBankCardUserName() {
        return bankCardUserName;
    }

    public void setCarrierstatus(String carrierstatus) {
        this.carrierstatus = carrierstatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBankCardIdcard(String bankCardIdcard) {
        this.bankCardIdcard = bankCardIdcard;
    }

    public void setBankCardUserName(String bankCardUserName) {
        this.bankCardUserName = bankCardUserName;
    }
}
