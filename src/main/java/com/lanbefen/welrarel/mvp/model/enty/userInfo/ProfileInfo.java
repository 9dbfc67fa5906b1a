/*
 * Plain holder of an account profile: identity and contact strings, created and modified audit
 * fields, a version string and sex as an int. UserInfo keeps one in profile but never parcels it.
 */
package com.lanbefen.welrarel.mvp.model.enty.userInfo;

public class ProfileInfo {

    public String salt;
    public String roleinfoid;
    public String modifyBy;
    public String id;
    public String account;
    public String phone;
    public String name;
    public String modifyTime;
    public String createBy;
    public String password;
    public String createTime;
    public String birthday;
    public String status;
    public String avatar;
    public String roleid;
    public String version;
    public String deptid;
    public String email;
    public int sex;

}
