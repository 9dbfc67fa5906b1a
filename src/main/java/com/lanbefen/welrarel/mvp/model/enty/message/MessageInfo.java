/*
 * Holds one message record and lets part of it travel through an Android Parcel. writeToParcel and
 * CREATOR handle only id, title, createTime, content, type and imageId, so every other field,
 * including url and isChecked, comes back as null, 0 or false after unparceling.
 */
package com.lanbefen.welrarel.mvp.model.enty.message;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageInfo implements Parcelable {

    public String id;
    public String deleteFlag;
    public String createBy;
    public String createTime;
    public String modifyBy;
    public String modifyTime;
    public String deleteDate;
    public String isPush;
    public int type;
    public String dispatchno;
    public String title;
    public String relateId;
    public String inform;
    public String informTel;
    public String remindDate;
    public int remindFlag;

    public String content;
    public String url;//通知通告关联的url

    /**
     * Not written to the parcel, so a checked state is lost whenever the object is passed through
     * one.
     */
    public boolean isChecked;

    public MessageInfo() {
    }

    public static final Creator<MessageInfo> CREATOR = new Creator<MessageInfo>() {
        @Override
        public MessageInfo createFromParcel(Parcel in) {
            // The reads must mirror writeToParcel exactly: four strings and then two ints.
            // Swapping any two of them shifts values into the wrong fields.
            MessageInfo info = new MessageInfo();
            info.id = in.readString();
            info.title = in.readString();
            info.createTime = in.readString();
            info.content = in.readString();
            info.type = in.readInt();
            info.imageId = in.readInt();
            return info;
        }

        @Override
        public MessageInfo[] newArray(int size) {
            return new MessageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int imageId;
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        //写入序列化类的数据
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(createTime);
        parcel.writeString(content);
        parcel.writeInt(type);
        parcel.writeInt(imageId);
    }


}
