/*
 * Public string fields describing one phone call, filled by AuthModeActivity with the number,
 * callee name and position.
 */
package com.lanbefen.welrarel.mvp.model.enty.vehilceLocation;

public class SavePhoneBean {


    public String billno;
    public String dispatchno;
    public String lat;
    public String location;
    public String lon;
    public String phone;
    public String toName;
}
