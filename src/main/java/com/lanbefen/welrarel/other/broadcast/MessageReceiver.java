/*
 * Logs JPush push broadcasts. A received notification has its title, alert text and extra payload
 * read. A custom message has its body read. An opened notification is only logged. The action
 * string is compared against each case in turn, and any other action is ignored.
 */
package com.lanbefen.welrarel.other.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Extras are read only inside the notification and message branches; the opened branch
        // never touches the bundle.
        Bundle bundle = intent.getExtras();
        if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            Log.i("", "接收到了通知");

            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String content = bundle.getString("cn.jpush.android.ALERT");
            String extra = bundle.getString("cn.jpush.android.EXTRA");

            Log.i("", new StringBuilder()
                    .append("")
                    .append(title)
                    .append("")
                    .append(content)
                    .append("")
                    .append(extra)
                    .append("")
                    .toString());
        } else if (intent.getAction().equals("cn.jpush.android.intent.MESSAGE_RECEIVED")) {
            // 接受到消息
            Log.i("", "接收到了消息");

            String message = bundle.getString("cn.jpush.android.MESSAGE");

            Log.i("", "接收到的消息是:" + "【" + message + "");
        } else if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            // 打开通知
            Log.i("", "用户正在打开通知");
        }
    }

}
