/*
 * Flat model of one goods listing that can travel between Android components as a Parcelable.
 * Every field is a public String except isstate, which is an int. writeToParcel writes all fields
 * one after another, and CREATOR.createFromParcel reads them back in the identical sequence into a
 * new instance built with the no-argument constructor. A Parcel stores values by position only, so
 * the two lists must stay in the same order and use the same types.
 */
package com.lanbefen.welrarel.mvp.model.enty.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfo implements Parcelable {
    /**
     * Values that look numeric, such as weights, prices, lengths and coordinates, are kept as
     * strings, so parcelling never parses them and a null survives as null through writeString and
     * readString.
     */
    public String vehicletype;
    public String destinationcity;
    public String placeusername;
    public String quantity;
    public String delivercounty;
    public String destinationcounty;
    public String destinationtel;
    public String delivercity;
    public String weight;
    public String tradweight;
    public String goodstypetext;
    public String bigprice;
    public String destinationusername;
    public String deliverprovince;
    public String deliverdetails;
    public String isstatetext;
    /**
     * This is the only primitive field; it defaults to 0 and is parcelled with writeInt, so it can
     * never come back null.
     */
    public int isstate;
    public String baseprice;
    public String placetel;
    public String destinationprovince;
    public String destinationdetails;
    public String lendtime;
    public String ordertruetime;
    public String sendordertime;
    public String billno;
    public String billsource;
    public String goodstype;
    public String dispatchno;
    public String detachable;
    public String detachweight;
    public String leftweight;
    public String lengthmax;
    public String lengthmin;
    public String weightmax;
    public String clientperson;
    public String delivertel;
    public String deliverusername;
    public String facetel;
    public String ishide;
    public String sentto;
    public String senttodetails;
    public String goodsdescription;
    public String latitude;
    public String longitude;
    public String isrefund;
    public String depositamount;
    public String isinvoice;
    public String depositserviceamount;
    public String nowdress;
    public String remarks;
    public String isfollow;

    /**
     * No-argument constructor used by CREATOR.createFromParcel, which fills the fields directly
     * after construction.
     */
    public GoodsInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vehicletype);
        dest.writeString(destinationcity);
        dest.writeString(placeusername);
        dest.writeString(quantity);
        dest.writeString(delivercounty);
        dest.writeString(destinationcounty);
        dest.writeString(destinationtel);
        dest.writeString(delivercity);
        dest.writeString(weight);
        dest.writeString(tradweight);
        dest.writeString(goodstypetext);
        dest.writeString(bigprice);
        dest.writeString(destinationusername);
        dest.writeString(deliverprovince);
        dest.writeString(deliverdetails);
        dest.writeString(isstatetext);
        // The int sits between isstatetext and baseprice; moving it on one side only would make
        // the reads misalign for every field after it.
        dest.writeInt(isstate);
        dest.writeString(baseprice);
        dest.writeString(placetel);
        dest.writeString(destinationprovince);
        dest.writeString(destinationdetails);
        dest.writeString(lendtime);
        dest.writeString(ordertruetime);
        dest.writeString(sendordertime);
        dest.writeString(billno);
        dest.writeString(billsource);
        dest.writeString(goodstype);
        dest.writeString(dispatchno);
        dest.writeString(detachable);
        dest.writeString(detachweight);
        dest.writeString(leftweight);
        dest.writeString(lengthmax);
        dest.writeString(lengthmin);
        dest.writeString(weightmax);
        dest.writeString(clientperson);
        dest.writeString(delivertel);
        dest.writeString(deliverusername);
        dest.writeString(facetel);
        dest.writeString(ishide);
        dest.writeString(sentto);
        dest.writeString(senttodetails);
        dest.writeString(goodsdescription);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(isrefund);
        dest.writeString(depositamount);
        dest.writeString(isinvoice);
        dest.writeString(depositserviceamount);
        dest.writeString(nowdress);
        dest.writeString(remarks);
        // isfollow is the last value written, so a new field appended after it must also be read
        // after isfollow in createFromParcel.
        dest.writeString(isfollow);
    }

    /**
     * The Android framework uses this creator to rebuild GoodsInfo from a parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<GoodsInfo> CREATOR = new Parcelable.Creator<GoodsInfo>(){

        public GoodsInfo createFromParcel(Parcel in) {
            // Starts from the default constructor, so any field not read below would stay null, or
            // 0 for isstate.
            GoodsInfo info = new GoodsInfo();
            info.vehicletype = in.readString();
            info.destinationcity = in.readString();
            info.placeusername = in.readString();
            info.quantity = in.readString();
            info.delivercounty = in.readString();
            info.destinationcounty = in.readString();
            info.destinationtel = in.readString();
            info.delivercity = in.readString();
            info.weight = in.readString();
            info.tradweight = in.readString();
            info.goodstypetext = in.readString();
            info.bigprice = in.readString();
            info.destinationusername = in.readString();
            info.deliverprovince = in.readString();
            info.deliverdetails = in.readString();
            info.isstatetext = in.readString();
            // Mirrors writeInt(isstate); reading it with readString would shift all the fields
            // that follow.
            info.isstate = in.readInt();
            info.baseprice = in.readString();
            info.placetel = in.readString();
            info.destinationprovince = in.readString();
            info.destinationdetails = in.readString();
            info.lendtime = in.readString();
            info.ordertruetime = in.readString();
            info.sendordertime = in.readString();
            info.billno = in.readString();
            info.billsource = in.readString();
            info.goodstype = in.readString();
            info.dispatchno = in.readString();
            info.detachable = in.readString();
            info.detachweight = in.readString();
            info.leftweight = in.readString();
            info.lengthmax = in.readString();
            info.lengthmin = in.readString();
            info.weightmax = in.readString();
            info.clientperson = in.readString();
            info.delivertel = in.readString();
            info.deliverusername = in.readString();
            info.facetel = in.readString();
            info.ishide = in.readString();
            info.sentto = in.readString();
            info.senttodetails = in.readString();
            info.goodsdescription =in.readString();
            info.latitude = in.readString();
            info.longitude = in.readString();
            info.isrefund = in.readString();
            info.depositamount = in.readString();
            info.isinvoice = in.readString();
            info.depositserviceamount = in.readString();
            info.nowdress = in.readString();
            info.remarks = in.readString();
            info.isfollow = in.readString();
            return info;
        }

        // Returns an array of nulls of the given size for the framework to fill.
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };
}
