/*
 * Plain string record of one follow entry, linking customer, driver and role ids and names, with
 * create and modify audit fields.
 */
package com.lanbefen.welrarel.mvp.model.enty.follow;

public class FollowInfo {

    public String create_by;
    public String create_time;
    public String modify_by;
    public String modify_time;
    public String id;
    public String customerusername;
    public String roleinfoid;
    public String customername;
    public String driverid;
    public String drivername;
    public String roleuserid;
}
