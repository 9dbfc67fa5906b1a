/*
 * Model of one consultation feedback entry that travels between Android components as a
 * Parcelable. writeToParcel writes a fixed subset of fields, and CREATOR.createFromParcel reads
 * them back in the same positional order, recursing into feedbackDetails because each detail is
 * itself a ConsultInfo. Both sequences must change together, since a field added, dropped or moved
 * on one side shifts every later value.
 */
package com.lanbefen.welrarel.mvp.model.enty.consult;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询反馈
 *
 */
public class ConsultInfo implements Parcelable {

    public String content;
    public String picture;
    public String feedtype;
    public String closed;
    public String driverid;
    public ConsultBackInfo feedback;
    public List<ConsultInfo> feedbackDetails;
    public String id;
    public String modifyTime;
    public String createTime;
    public String createName;
    public String terminal;
    public String occtype;

    /**
     * Leaves out terminal and occtype; feedback prints in Object's default form because
     * ConsultBackInfo defines no toString.
     */
    @Override
    public String toString() {
        return "ConsultInfo{" +
                "content='" + content + '\'' +
                ", picture='" + picture + '\'' +
                ", feedtype='" + feedtype + '\'' +
                ", closed='" + closed + '\'' +
                ", driverid='" + driverid + '\'' +
                ", feedback=" + feedback +
                ", feedbackDetails=" + feedbackDetails +
                ", id='" + id + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createName='" + createName + '\'' +
                '}';
    }

    public static final Parcelable.Creator<ConsultInfo> CREATOR = new Parcelable.Creator<ConsultInfo>(){

        @Override
        public ConsultInfo createFromParcel(Parcel in) {
            ConsultInfo consultInfo = new ConsultInfo();
            consultInfo.content = in.readString();
            consultInfo.picture = in.readString();
            consultInfo.feedtype = in.readString();
            consultInfo.driverid = in.readString();
            // A fresh instance always has a null list here, and readTypedList needs an existing
            // list to fill, so the list is created first.
            if(consultInfo.feedbackDetails == null) {
                consultInfo.feedbackDetails = new ArrayList<ConsultInfo>();
            }
            // Reads a count and then that many nested ConsultInfo objects through this same
            // CREATOR; if two details were written, both are rebuilt before id is read.
            in.readTypedList(consultInfo.feedbackDetails,ConsultInfo.CREATOR);
            consultInfo.id = in.readString();
            consultInfo.modifyTime = in.readString();
            consultInfo.createTime = in.readString();
            consultInfo.createName = in.readString();
            consultInfo.terminal = in.readString();
            return consultInfo;
        }

        @Override
        public ConsultInfo[] newArray(int size) {
            return new ConsultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * closed, feedback and occtype are never written, so a copy rebuilt by CREATOR has them null;
     * a null feedbackDetails is written as a -1 count and comes back as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.picture);
        dest.writeString(this.feedtype);
        dest.writeString(this.driverid);
        dest.writeTypedList(this.feedbackDetails);
        dest.writeString(this.id);
        dest.writeString(this.modifyTime);
        dest.writeString(this.createTime);
        dest.writeString(this.createName);
        dest.writeString(this.terminal);
    }
}
