/*
 * A bank card record that can be passed between Android components as a Parcelable. Only eight
 * fields make the trip: writeToParcel writes bankaddress, bankcardno, bankname, cardusername, id,
 * driverid, idcard and issuingtype. CREATOR reads them back in that same order into a fresh
 * instance. Every other field, including those inherited from BaseAuthInfo, comes out of the
 * parcel as null, false or 0.
 */
package com.lanbefen.welrarel.mvp.model.enty.bankCard;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbefen.welrarel.mvp.model.enty.authLicense.BaseAuthInfo;

/**
 * @des 银行卡信息
 */
public class BankCardInfo extends BaseAuthInfo implements Parcelable {

    public String bankaddress;//"开户地",
    public String bankcardno;//"银行卡号",
    public String bankname;//"银行名称",
    public String cardusername;//"卡主人姓名",
    public String createBy;//"用户手机号码",
    public String createTime;//"创建时间",
    public String id;//":"主键",
    public String driverid;//"司机id",
    public String idcard;//""身份证号",
    public String invoicetitle;//"发票抬头",
    public String invoicetype;//"1-个人，2-企业，3-机构",
    public String isdefault;//1-默认 2-非默认",
    public String issuingtype;//"发票类型"
    public String linetel;//"手机号码",
    /**
     * A local flag that defaults to false and is not written to the parcel, so a copy rebuilt from
     * a parcel always reads false.
     */
    public boolean isShowOrHide;//是否已经展示过
    public String modifyBy;//用户手机号码",
    public String modifyTime;//修改时间",
    public String registeredaddress;//注册地址",
    public String roleid;

    public String state;//state
    public String taxregisterno;//纳税人识别号",


    public static final Creator<BankCardInfo> CREATOR = new Creator<BankCardInfo>() {
        @Override
        public BankCardInfo createFromParcel(Parcel parcel) {
            // The reads must follow the exact order of writeToParcel. Parcel strings carry no
            // names, so swapping two reads silently moves values between fields.
            BankCardInfo bankCardInfo = new BankCardInfo();
            bankCardInfo.bankaddress = parcel.readString();
            bankCardInfo.bankcardno = parcel.readString();
            bankCardInfo.bankname = parcel.readString();
            bankCardInfo.cardusername = parcel.readString();
            bankCardInfo.id = parcel.readString();
            bankCardInfo.driverid = parcel.readString();
            bankCardInfo.idcard = parcel.readString();
            bankCardInfo.issuingtype = parcel.readString();
            return bankCardInfo;
        }

        @Override
        public BankCardInfo[] newArray(int i) {
            return new BankCardInfo[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any field added here needs a matching read at the same position in createFromParcel, or
        // every later value is shifted.
        parcel.writeString(bankaddress);
        parcel.writeString(bankcardno);
        parcel.writeString(bankname);
        parcel.writeString(cardusername);
        parcel.writeString(id);
        parcel.writeString(driverid);
        parcel.writeString(idcard);
        parcel.writeString(issuingtype);
    }
}
