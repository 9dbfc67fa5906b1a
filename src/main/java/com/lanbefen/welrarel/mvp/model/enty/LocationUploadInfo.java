/*
 * Location record for the backend, passed between Android components as a Parcelable. Every
 * coordinate is stored as a string, with a second lat/lon pair in the _bd fields.
 */
package com.lanbefen.welrarel.mvp.model.enty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description : 发往后台的坐标数据<p>  <br>
 */
public class LocationUploadInfo implements
        Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<LocationUploadInfo> CREATOR = new Parcelable.Creator<LocationUploadInfo>() {
        @Override
        public LocationUploadInfo createFromParcel(Parcel source) {
            return new LocationUploadInfo(source);
        }

        @Override
        public LocationUploadInfo[] newArray(int size) {
            return new LocationUploadInfo[size];
        }
    };
    public int id;
    public String description;
    public String dispatchno;
    public String locationDate;
    public String lat;
    public String lon;
    public String lat_bd;
    public String lon_bd;
    public String vclN;

    public LocationUploadInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, description, dispatchno, locationDate, vclN, lat, lon, lat_bd,
        // lon_bd. vclN comes before lat even though it is declared last, and the Parcel
        // constructor must read in exactly this order.
        dest.writeInt(this.id);
        dest.writeString(this.description);
        dest.writeString(this.dispatchno);
        dest.writeString(this.locationDate);
        dest.writeString(this.vclN);
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.lat_bd);
        dest.writeString(this.lon_bd);
    }

    public LocationUploadInfo(Parcel in) {
        this.id = in.readInt();
        this.description = in.readString();
        this.dispatchno = in.readString();
        this.locationDate = in.readString();
        this.vclN = in.readString();
        this.lat = in.readString();
        this.lon = in.readString();
        this.lat_bd = in.readString();
        this.lon_bd = in.readString();
    }
}
