package com.lanbefen.welrarel.mvp.model.enty.vehicle;

/**
 * One vehicle as received; every field, flags and dates included, is kept as a String.
 */
public class VehicleInfo {

    public String id;
    public String carrier;//承运方类型
    public String carrying;//承运范围,空车
    public String fullcarrying;//承运范围,重车
    public String defaultvehicle;//是否是默认车辆
    public String drivername;//司机名称
    public String drivertel;//司机手机
    public String driverno;//司机身份证
    public String effectivedate;//证件有效期
    public String isaudit;//车辆审核状态
    public String vehiclenum;//车牌号
    public String vehiclenumtype;//车牌号类型
    public String vehiclenumcolortype;//车牌颜色
}
