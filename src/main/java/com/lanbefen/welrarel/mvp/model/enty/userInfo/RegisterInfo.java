/*
 * Carries four strings, drivertel, driverpassword, carrier and code, with no logic.
 */
package com.lanbefen.welrarel.mvp.model.enty.userInfo;

public class RegisterInfo {

    public String drivertel;
    public String driverpassword;
    public String carrier;
    public String code;

}
