/*
 * Plain holder of captcha values: two app ids, a ret code, ticket, randstr, mobile and action.
 */
package com.lanbefen.welrarel.mvp.model.enty.userInfo;

public class CaptchaInfo {

    public int appid;
    public String randstr;
    public int captchaAppId;
    public String mobile;
    public int ret;
    public String action;
    public String ticket;

}
