/*
 * Push notification extras that PushMessageReceiver parses from JSON into these fields.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class NotificationInfo {

    public String type;  // 消息类型
    public String dispatchno;
    public String billno;
    public String andoridsound;

}
