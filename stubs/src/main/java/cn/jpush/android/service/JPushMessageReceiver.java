// Stand-in for JPush's JPushMessageReceiver: turns the stand-in service's broadcasts
// (cn.jpush.android.intent.RECEIVE_MESSAGE, sent by JPushInterface) into its callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = String.valueOf(intent.getStringExtra("kind"));
        Serializable value = intent.getSerializableExtra("value");
        switch (kind) {
            case "register": onRegister(context, (String) value); break;
            case "connected": onConnected(context, (Boolean) value); break;
            case "message": onMessage(context, (CustomMessage) value); break;
            case "arrived": onNotifyMessageArrived(context, (NotificationMessage) value); break;
            case "opened": onNotifyMessageOpened(context, (NotificationMessage) value); break;
            case "alias": onAliasOperatorResult(context, (JPushMessage) value); break;
            case "tags": onTagOperatorResult(context, (JPushMessage) value); break;
            case "checkTag": onCheckTagOperatorResult(context, (JPushMessage) value); break;
            default: break;
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
