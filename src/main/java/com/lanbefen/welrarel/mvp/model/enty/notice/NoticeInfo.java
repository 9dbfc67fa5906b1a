/*
 * Plain data holder for one notice record; every field, including the times and type, is kept as a
 * string, and the class has no logic.
 */
package com.lanbefen.welrarel.mvp.model.enty.notice;

/***************************
 * 功    能：通知通告
 *
 */
public class NoticeInfo {

    public String id;
    public String subject;
    public String type;
    public String noticecontent;
    public String terminal;
    public String createTime;
    public String createBy;
    public String modifyTime;
    public String modifyBy;
    public String causecontent;
}
