/*
 * Holds one order as public fields and makes it Parcelable so it can be passed between Android
 * components. writeToParcel flattens a subset of the fields into a Parcel in a fixed order.
 * CREATOR.createFromParcel builds a fresh instance and reads the same slots back in the same
 * order, so the two lists must stay in step. Values such as tradprice, weight and deductionamount
 * are kept as strings and never parsed here; isstate is the only int. The trace list and several
 * contact and contract fields are left out of the parcel.
 */
package com.lanbefen.welrarel.mvp.model.enty.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists; createFromParcel uses it and then assigns each
 * field, so every field stays public and mutable.
 */
public class OrderInfo implements Parcelable {

    public String clientperson;
    public String clienttel;
    public String contractno;
    public String sendordertime;
    public String tradprice;
    public String tradweight;
    public String settleprice;
    /**
     * The one int field, so it goes through writeInt/readInt at its own slot between isstatetext
     * and baseprice; reading it with readString would shift every later value.
     */
    public int isstate;
    public String isstatetext;
    public String tradtotalprice;
    public String recelveweight;
    public String weight;
    public String freightprice;
    public String loseweight;
    public String leftweight;
    public String lendtime;
    public String tranweightconfirm;
    public String grants;
    public String lengthmax;
    public String lengthmin;
    public String weightmax;
    public String detachweight;
    /**
     * OrderTraceInfo does not implement Parcelable and this list is never written, so it is null
     * in any copy rebuilt from a parcel.
     */
    public List<OrderTraceInfo> customOperateLogDtoList;
    public String vehicletype;
    public String quantity;
    public String goodsdescription;
    public String detachable;
    public String tempcode3;
    public String tempcode4;
    public String billsource;
    public String deliverusername;
    public String deliverprovince;
    public String delivercity;
    public String deliverdetails;
    public String delivertel;
    public String destinationusername;
    public String destinationprovince;
    public String destinationcity;
    public String destinationdetails;
    public String destinationtel;
    public String goodstype;
    public String goodstypetext;
    public String bigprice;
    public String otherpirce;
    public String reasonableloss;
    public String baseprice;
    public String goodsunitprice;
    public String deductpirce;
    public String isdriverevaluate;
    public String driverotherpirce;
    public String trantime;
    public String tranplace;
    public String dispatchno;
    public String delivercounty;
    public String delivercitycode;
    public String destinationcounty;
    public String destinationcitycode;
    public String belongarea;
    public String belongbank;
    public String vehiclenum;
    public String depositamount;
    public String isrefund;
    public String isinvoice;
    public String deductionisaudit;
    public String deductionauditreason;
    public String isdeduction;
    /**
     * Starts as "0" only for instances built with new; createFromParcel overwrites it with
     * whatever was written, including null if the sender's value was null.
     */
    public String deductionamount = "0";
    public String deductionreason;
    public String deductionimage;
    public String deductionispay;
    public String deductionisrefund;
    public String placeusername;
    public String placetel;
    public String deliverlat;
    public String deliverlon;
    public String destinationlat;
    public String destinationlon;
    public String billno;//订单编号
    public String tranweight;//运输吨位
    /**
     * Returns 0 because the parcel carries no file descriptors, only strings and one int.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Writes 67 values, 66 strings and one int, in an order unrelated to the declaration order,
     * and createFromParcel must read them in exactly this sequence because a Parcel keeps no field
     * names. A field added on one side needs the same slot on the other. Twelve fields are not
     * written and come back null: clientperson, clienttel, contractno, sendordertime, tradprice,
     * recelveweight, detachweight, customOperateLogDtoList, goodsdescription, detachable,
     * deliverusername and delivertel.
     */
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
        dest.writeString(tranweight);
        dest.writeString(tranweightconfirm);
        dest.writeString(goodstypetext);
        dest.writeString(bigprice);
        dest.writeString(destinationusername);
        dest.writeString(deliverprovince);
        dest.writeString(deliverdetails);
        dest.writeString(isstatetext);
        // The int slot; its position must match readInt in createFromParcel.
        dest.writeInt(isstate);
        dest.writeString(baseprice);
        dest.writeString(placetel);
        dest.writeString(destinationprovince);
        dest.writeString(destinationdetails);
        dest.writeString(lendtime);
        dest.writeString(billno);
        dest.writeString(billsource);
        dest.writeString(goodstype);
        dest.writeString(isdriverevaluate);
        dest.writeString(tradtotalprice);
        dest.writeString(loseweight);
        dest.writeString(settleprice);
        dest.writeString(freightprice);
        dest.writeString(leftweight);
        dest.writeString(lengthmax);
        dest.writeString(lengthmin);
        dest.writeString(weightmax);
        dest.writeString(grants);
        dest.writeString(otherpirce);
        dest.writeString(reasonableloss);
        dest.writeString(goodsunitprice);
        dest.writeString(deductpirce);
        dest.writeString(driverotherpirce);
        dest.writeString(trantime);
        dest.writeString(tranplace);
        dest.writeString(dispatchno);
        dest.writeString(delivercitycode);
        dest.writeString(destinationcitycode);
        dest.writeString(belongarea);
        dest.writeString(belongbank);
        dest.writeString(vehiclenum);
        // tempcode4 is written before tempcode3, and the reader does the same; swapping only one
        // side would exchange the two values.
        dest.writeString(tempcode4);
        dest.writeString(tempcode3);
        dest.writeString(depositamount);
        dest.writeString(isrefund);
        dest.writeString(isinvoice);
        dest.writeString(deductionisaudit);
        dest.writeString(deductionauditreason);
        dest.writeString(isdeduction);
        // Written as-is, so a null here arrives as null and replaces the "0" default on the
        // reading side.
        dest.writeString(deductionamount);
        dest.writeString(deductionreason);
        dest.writeString(deductionimage);
        dest.writeString(deductionispay);
        dest.writeString(deductionisrefund);
        dest.writeString(deliverlat);
        dest.writeString(deliverlon);
        dest.writeString(destinationlat);
        dest.writeString(destinationlon);
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR field to rebuild OrderInfo
     * instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            // A fresh instance, so unwritten fields stay null and deductionamount briefly holds
            // "0" until it is overwritten below.
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.vehicletype = source.readString();
            orderInfo.destinationcity = source.readString();
            orderInfo.placeusername = source.readString();
            orderInfo.quantity = source.readString();
            orderInfo.delivercounty = source.readString();
            orderInfo.destinationcounty = source.readString();
            orderInfo.destinationtel = source.readString();
            orderInfo.delivercity = source.readString();
            orderInfo.weight = source.readString();
            orderInfo.tradweight = source.readString();
            orderInfo.tranweight = source.readString();
            orderInfo.tranweightconfirm = source.readString();
            orderInfo.goodstypetext = source.readString();
            orderInfo.bigprice = source.readString();
            orderInfo.destinationusername = source.readString();
            orderInfo.deliverprovince = source.readString();
            orderInfo.deliverdetails = source.readString();
            orderInfo.isstatetext = source.readString();
            // Mirrors the single writeInt in writeToParcel; it must stay between isstatetext and
            // baseprice.
            orderInfo.isstate = source.readInt();
            orderInfo.baseprice = source.readString();
            orderInfo.placetel = source.readString();
            orderInfo.destinationprovince = source.readString();
            orderInfo.destinationdetails = source.readString();
            orderInfo.lendtime = source.readString();
            orderInfo.billno = source.readString();
            orderInfo.billsource = source.readString();
            orderInfo.goodstype = source.readString();
            orderInfo.isdriverevaluate = source.readString();
            orderInfo.tradtotalprice = source.readString();
            orderInfo.loseweight = source.readString();
            orderInfo.settleprice = source.readString();
            orderInfo.freightprice = source.readString();
            orderInfo.leftweight = source.readString();
            orderInfo.lengthmax = source.readString();
            orderInfo.lengthmin = source.readString();
            orderInfo.weightmax = source.readString();
            orderInfo.grants = source.readString();
            orderInfo.otherpirce = source.readString();
            orderInfo.reasonableloss = source.readString();
            orderInfo.goodsunitprice = source.readString();
            orderInfo.deductpirce = source.readString();
            orderInfo.driverotherpirce = source.readString();
            orderInfo.trantime = source.readString();
            orderInfo.tranplace = source.readString();
            orderInfo.dispatchno = source.readString();
            orderInfo.delivercitycode = source.readString();
            orderInfo.destinationcitycode = source.readString();
            orderInfo.belongarea = source.readString();
            orderInfo.belongbank = source.readString();
            orderInfo.vehiclenum = source.readString();
            // Reads tempcode4 before tempcode3 to match the writer's order.
            orderInfo.tempcode4 = source.readString();
            orderInfo.tempcode3 = source.readString();
            orderInfo.depositamount = source.readString();
            orderInfo.isrefund = source.readString();
            orderInfo.isinvoice = source.readString();
            orderInfo.deductionisaudit = source.readString();
            orderInfo.deductionauditreason = source.readString();
            orderInfo.isdeduction = source.readString();
            orderInfo.deductionamount = source.readString();
            orderInfo.deductionreason = source.readString();
            orderInfo.deductionimage = source.readString();
            orderInfo.deductionispay = source.readString();
            orderInfo.deductionisrefund = source.readString();
            orderInfo.deliverlat = source.readString();
            orderInfo.deliverlon = source.readString();
            orderInfo.destinationlat = source.readString();
            orderInfo.destinationlon = source.readString();
            return orderInfo;
        }

        // Returns an array of the given size filled with nulls, as Parcel expects when it reads
        // typed arrays.
        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
