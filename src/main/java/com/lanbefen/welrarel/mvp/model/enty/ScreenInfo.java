/*
 * Holds order filter conditions as strings: vehicle type, weight range, time range, goods type,
 * origin and destination places, and a follow type. The constructor and clear() reset different
 * sets of fields, so callers must not assume both leave the same state.
 */
package com.lanbefen.welrarel.mvp.model.enty;

/**
 * Description : 订单筛选条件<p> <br>
 */
public class ScreenInfo {

    /**
     * 车辆类型
     */
    public String vehicleTypeId;                    //车辆类型
    public String vehicleType;                      //车辆类型字符

    /***
     * 货物重量最小值
     */
    public String minWeight;

    /***
     * 货物重量最大值
     */
    public String maxWeight;                        //货物重量最大值 最小值 公斤/吨

    /**
     * 开始时间
     */
    public String startTime;

    /**
     * 结束时间
     */
    public String endTime;

    /**
     * 商品类别
     */
    public String goodsType;

    public String deliverprovince;

    public String delivercity;

    public String delivercounty;

    public String destinationprovince;

    public String destinationcity;

    public String destinationcounty;
    /**
     * 后台定值类型
     */
    public String followType;


    /**
     * The vehicle fields are not set here, so a new instance has vehicleTypeId and vehicleType as
     * null while every other field is an empty string.
     */
    public ScreenInfo() {
        this.minWeight = "";
        this.maxWeight = "";
        this.startTime = "";
        this.endTime = "";
        this.goodsType = "";
        this.deliverprovince = "";
        this.delivercity = "";
        this.delivercounty = "";
        this.destinationprovince = "";
        this.destinationcity = "";
        this.destinationcounty = "";
        this.followType = "";
    }

    /**
     * Resets the vehicle, weight, time, goods and follow fields to empty but leaves all six place
     * fields as they are; for example, deliverprovince keeps its value after clear().
     */
    public void clear() {
        vehicleTypeId = "";
        vehicleType = "";
        minWeight = "";
        maxWeight = "";
        startTime = "";
        endTime = "";
        goodsType = "";
        followType = "";
    }

    @Override
    public String toString() {
        // Shows every field, so on a fresh instance the two vehicle fields print as null.
        return "ScreenInfo{" +
                "vehicleTypeId='" + vehicleTypeId + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", minWeight='" + minWeight + '\'' +
                ", maxWeight='" + maxWeight + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", deliverprovince='" + deliverprovince + '\'' +
                ", delivercity='" + delivercity + '\'' +
                ", delivercounty='" + delivercounty + '\'' +
                ", destinationprovince='" + destinationprovince + '\'' +
                ", destinationcity='" + destinationcity + '\'' +
                ", destinationcounty='" + destinationcounty + '\'' +
                ", followType='" + followType + '\'' +
                '}';
    }
}
