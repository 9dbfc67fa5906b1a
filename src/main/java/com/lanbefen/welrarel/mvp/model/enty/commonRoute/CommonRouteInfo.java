/*
 * A saved route between a start and an end province, city and county, passed between Android
 * components as a Parcelable. All fourteen String fields are written by writeToParcel and read
 * back by CREATOR in the same order. A round trip therefore rebuilds the same values, including
 * any nulls.
 */
package com.lanbefen.welrarel.mvp.model.enty.commonRoute;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @des 常用路线
 */
public class CommonRouteInfo implements Parcelable {

    public String begincity;
    public String modifyBy;
    public String endprovince;
    public String istatus;
    public String begincounty;
    public String remark;
    public String createBy;
    public String modifyTime;
    public String driverid;
    public String beginprovince;
    public String createTime;
    public String endcounty;
    public String id;
    public String endcity;



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. It must match the reads in createFromParcel one for
        // one, because the parcel stores bare strings without field names.
        dest.writeString(begincity);
        dest.writeString(modifyBy);
        dest.writeString(endprovince);
        dest.writeString(istatus);
        dest.writeString(begincounty);
        dest.writeString(remark);
        dest.writeString(createBy);
        dest.writeString(modifyTime);
        dest.writeString(driverid);
        dest.writeString(beginprovince);
        dest.writeString(createTime);
        dest.writeString(endcounty);
        dest.writeString(id);
        dest.writeString(endcity);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<CommonRouteInfo> CREATOR = new Creator<CommonRouteInfo>() {
        @Override
        public CommonRouteInfo createFromParcel(Parcel in) {
            // Starts from the no-argument constructor and fills each field in the write order. A
            // field added to the class but not read here stays null after unparceling.
            CommonRouteInfo bean = new CommonRouteInfo();
            bean.begincity=in.readString();
            bean.modifyBy=in.readString();
            bean.endprovince=in.readString();
            bean.istatus=in.readString();
            bean.begincounty=in.readString();
            bean.remark=in.readString();
            bean.createBy=in.readString();
            bean.modifyTime=in.readString();
            bean.driverid=in.readString();
            bean.beginprovince=in.readString();
            bean.createTime=in.readString();
            bean.endcounty=in.readString();
            bean.id=in.readString();
            bean.endcity=in.readString();
            return bean;
        }

        @Override
        public CommonRouteInfo[] newArray(int size) {
            // Used by Android when it unparcels arrays; every slot starts as null.
            return new CommonRouteInfo[size];
        }
    };
}
