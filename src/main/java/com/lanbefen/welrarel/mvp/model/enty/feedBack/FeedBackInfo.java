/*
 * Outgoing feedback content carried as plain strings, with a partial toString.
 */
package com.lanbefen.welrarel.mvp.model.enty.feedBack;

/**
 * 回复反馈内容
 *
 */
public class FeedBackInfo {

    public String content;
    public String picture;
    public String terminal;
    public String type;
    public String feedtype;
    public String driverid;
    public String occtype;
    /**
     * Prints only content, picture, terminal and type; feedtype, driverid and occtype are left
     * out.
     */
    @Override
    public String toString() {
        return "FeedBackInfo{" +
                "content='" + content + '\'' +
                ", picture='" + picture + '\'' +
                ", terminal='" + terminal + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
