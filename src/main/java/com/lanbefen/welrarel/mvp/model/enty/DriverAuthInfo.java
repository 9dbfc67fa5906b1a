/*
 * Holds a driver's certification record as plain public fields with no logic. It covers personal
 * and licence details, the transport company, vehicle data, audit results and photo references.
 * Dates, codes and IDs are all kept as unparsed strings.
 */
package com.lanbefen.welrarel.mvp.model.enty;

/**
 * Description : 司机认证wrapper<p> <br>
 */
public class DriverAuthInfo {
    public String drivername;                                       //司机姓名
    public String driveridcard;                                     //身份证号:
    public String drivertel;                                        //司机电话
    public String driverprovince;                                   //司机所在省
    public String drivercity;                                       //司机所在市
    public String drivercounty;                                     //司机所在县
    public String qualificationnumber;                              //从业资格证编号
    /**
     * Validity and expiry dates are free strings; nothing in this class checks their format or
     * order.
     */
    public String qualificationendtime;                             //从业资格证有效期
    public String driverlicense;                                    //驾驶证
    public String driverlicensenumber;                              //驾驶证证号
    public String transporttype;                                    //准驾车类型
    public String transporttypename;                                //准驾车类型名称
    public String validperiodfrom;                                  //有效期从
    public String issuingorganizations;                             //发证机关
    public String qualification;                                    //司机从业资格证
    public String carrier;                                          //运输企业
    public String carriername;                                      //企业名称
    public String carrieridcard;                                    //社会信用代码
    public String carrierplacedetails;                              //企业所在地
    public String carrierprovince;                                  //运输企业地址所在省
    public String carriercity;                                      //运输企业地址所在市
    public String carriercounty;                                    //运输企业地址所在县区
    /**
     * carrierareacode and areacode below are independent fields; nothing here derives either one
     * from the province, city and county strings.
     */
    public String carrierareacode;

    public String iscarrieridcard;
    public String orderplacedetails;
    public String carmessage;
    public String oftenroute;
    /**
     * 车牌号码
     */
    public String carId;
    /**
     * 车辆类型
     */
    public String vehicleclass;
    public String areacode;

    /**
     * This is an int, so it reads 0 when never set, whereas the String fields stay null.
     */
    public int isaudit;

    //-----------------------审核显示字段-----------------
    public String carrierstatus;
    /**
     * 审核状态
     */
    public int istatus;
    /**
     * 审核内容，审核显示字段
     */
    public String auditcontent;

    /**
     * 驾驶证到期时间
     */
    public String driverlicenseendtime;
    /**
     * Each field ending in "warn" is a separate String from the value it sits beside; none is
     * computed here.
     */
    public String driverlicensewarn;
    /**
     * 从业资格，审核显示字段
     */
    public String qualificationwarn;
    /**
     * 认证信息审核状态，审核显示字段
     */
    public String driverwarn;

    //----------------------图片字段---------------
    public String idcardfphoto;
    public String idcardtphoto;

    /**
     * Photo references appear under plain, img-prefixed and carrier-prefixed names. Each is its
     * own field, so setting one leaves the others unchanged.
     */
    public String idcardfphotowarn;
    public String idcardtphotowarn;
    public String imgcarrieridcardfphoto;
    public String imgcarrieridcardtphoto;
    public String imgdriverlicense;
    public String carrieridcardfphoto;
    public String carrieridcardtphoto;
    public String drivermessage;
    public String imgidcardfphoto;
    public String imgidcardtphoto;

    //司机年龄
    public String driverage;
    /**
     * Unlike every other field, this one starts with a fixed date string instead of null and keeps
     * it unless overwritten.
     */
    public String idcardendtime = "2099-12-22";        //身份证到期时间
    public String imgqualification;
}
