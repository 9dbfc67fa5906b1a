/*
 * Holds one location record as public String fields: region names, lat and lon, dispatchno, vclN
 * and others such as spd and drc. Nothing here parses or checks them.
 */
package com.lanbefen.welrarel.mvp.model.enty.vehilceLocation;

public class VehicleLocationInfo {
    public String area;
    public String city;
    public String country;
    public String description;
    public String lat;
    public String drc;
    public String mil;
    public String createTime;
    public String adr;
    public String spd;
    public String utc;
    public String id;
    public String createBy;
    public String areacode;
    public String locationDate;
    public String lon;
    public String province;
    public String dispatchno;
    public String vclN;
}
