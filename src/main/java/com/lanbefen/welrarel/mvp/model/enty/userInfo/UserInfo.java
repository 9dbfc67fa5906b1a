/*
 * Holds a driver's verification flags, identifiers, service phone numbers and message settings,
 * and makes them Parcelable. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them, and CREATOR only delegates to that constructor. Six status flags are
 * ints and the rest are strings. The nested driverCapital and profile objects are not written, so
 * they are null in any copy rebuilt from a parcel.
 */
package com.lanbefen.welrarel.mvp.model.enty.userInfo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    public int driverVerify;//司机信息认证通过
    public int driverstatus;
    public String name; //司机姓名
    public String driverId;//司机id
    public int driverCarVerify;//车辆信息认证通过
    public int driverCarstatus;
    /**
     * Unlike the other status fields it is a String, so it travels through writeString/readString
     * at its own slot after complaintsPhoneDate.
     */
    public String carrierstatus;
    public int isPassed;// 过审
    public String idcard;//身份证
    public String merchantId;
    public String belongbank;
    public String carId;//车辆id
    /**
     * Defaults to "" only for instances built with the no-argument constructor; the Parcel
     * constructor overwrites it with the written value, which may be null.
     */
    public String vehiclenum = "";//车牌号
    public String dispatchno;
    /**
     * Neither this nor profile is written to or read from the parcel, so both are null after a
     * round trip.
     */
    public CapitalInfo driverCapital;
    public ProfileInfo profile;//司机信息
    public String signimage;
    public int bankCardStatus;//银行卡信息认证通过
    public String servicePhone;
    public String servicePhone2;
    public String servicePhoneDate;
    public String complaintsPhone;
    public String complaintsPhone2;
    public String complaintsPhoneDate;
    public String bankCardUserName;
    public String robOrderMessage;//抢单短信提醒
    public String unloadOrderMessage;//卸货短信提示
    public String drivermessage;//全部订单短信提示
    public String carmessage;//车辆消息短信提示
    public String issound;//声音提示
    public String servicePhone3;
    public String complaintsPhone3;
    public String safeDistance;//安全距离
    public String iscollectend;

    /**
     * The read order differs from the declaration order: isPassed and bankCardStatus come right
     * after driverCarstatus, and iscollectend is read before safeDistance. Each read must match
     * the same slot in writeToParcel; any mismatch shifts every later value into the wrong field.
     */
    public UserInfo(Parcel in) {
        driverVerify = in.readInt();
        driverstatus = in.readInt();
        name = in.readString();
        driverId = in.readString();
        driverCarVerify = in.readInt();
        driverCarstatus = in.readInt();
        isPassed = in.readInt();
        bankCardStatus = in.readInt();
        idcard = in.readString();
        merchantId = in.readString();
        belongbank = in.readString();
        carId = in.readString();
        vehiclenum = in.readString();
        dispatchno = in.readString();
        signimage = in.readString();
        servicePhone = in.readString();
        servicePhone2 = in.readString();
        servicePhoneDate = in.readString();
        complaintsPhone = in.readString();
        complaintsPhone2 = in.readString();
        complaintsPhoneDate = in.readString();
        carrierstatus = in.readString();
        bankCardUserName = in.readString();
        robOrderMessage = in.readString();
        unloadOrderMessage = in.readString();
        drivermessage = in.readString();
        carmessage = in.readString();
        issound = in.readString();
        servicePhone3 = in.readString();
        complaintsPhone3 = in.readString();
        iscollectend = in.readString();
        safeDistance = in.readString();
    }

    /**
     * Writes 32 values: the six int flags first in the order the constructor reads them, then 26
     * strings, with iscollectend before safeDistance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(driverVerify);
        dest.writeInt(driverstatus);
        dest.writeString(name);
        dest.writeString(driverId);
        dest.writeInt(driverCarVerify);
        dest.writeInt(driverCarstatus);
        dest.writeInt(isPassed);
        dest.writeInt(bankCardStatus);
        dest.writeString(idcard);
        dest.writeString(merchantId);
        dest.writeString(belongbank);
        dest.writeString(carId);
        dest.writeString(vehiclenum);
        dest.writeString(dispatchno);
        dest.writeString(signimage);
        dest.writeString(servicePhone);
        dest.writeString(servicePhone2);
        dest.writeString(servicePhoneDate);
        dest.writeString(complaintsPhone);
        dest.writeString(complaintsPhone2);
        dest.writeString(complaintsPhoneDate);
        dest.writeString(carrierstatus);
        dest.writeString(bankCardUserName);
        dest.writeString(robOrderMessage);
        dest.writeString(unloadOrderMessage);
        dest.writeString(drivermessage);
        dest.writeString(carmessage);
        dest.writeString(issound);
        dest.writeString(servicePhone3);
        dest.writeString(complaintsPhone3);
        dest.writeString(iscollectend);
        dest.writeString(safeDistance);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, so the slot order is kept in one place on
     * the reading side.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Declaring UserInfo(Parcel) removes Java's implicit default constructor, so this explicit one
     * is what allows new UserInfo(). It leaves vehiclenum as "", ints at 0 and other references
     * null.
     */
    public UserInfo() {
    }
}
