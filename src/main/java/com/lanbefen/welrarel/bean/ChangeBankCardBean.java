/*
 * Holds a bank card number, the cardholder's name on record, a branch name, an id and a contact
 * line, as plain strings with getters and setters. Each field starts as an empty string, so the
 * getters return "" rather than null unless a setter stores null.
 */
package com.lanbefen.welrarel.bean;

public class ChangeBankCardBean {

    public String bankCardNo = "";
    public String bankCertName = "";
    public String branchName = "";
    public String id = "";
    public String contactLine = "";

    public String getContactLine() {
        return contactLine;
    }

    public void setContactLine(String contactLine) {
        this.contactLine = contactLine;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getId() {
        return id;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankCertName(String bankCertName) {
        this.bankCertName = bankCertName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setId(String id) {
        this.id = id;
    }
}
