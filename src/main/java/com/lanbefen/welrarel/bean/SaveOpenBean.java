/*
 * Carries a bill number, a type and a telephone string. Each starts as an empty string, so the
 * getters never return null unless a setter stores one.
 */
package com.lanbefen.welrarel.bean;

public class SaveOpenBean {
    public String billno = "";
    public String type = "";
    public String telphone = "";

    public String getBillno() {
        return billno;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getType() {
        return type;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
