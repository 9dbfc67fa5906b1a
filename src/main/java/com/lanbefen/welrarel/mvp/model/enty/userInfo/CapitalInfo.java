/*
 * Plain holder of string amounts such as available, blockade and refund, plus identifiers; it has
 * no logic.
 */
package com.lanbefen.welrarel.mvp.model.enty.userInfo;

public class CapitalInfo {

    public String partya;
    public String driverid;
    public String roleid;
    public String id;
    public String blockade;
    public String available;
    public String freightprice;
    public String recelveprice;
    public String driverCapitalDetails;
    public String capitalno;
    public String refund;

}
