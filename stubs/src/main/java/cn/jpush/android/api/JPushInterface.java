// Stand-in for JPush's JPushInterface: keeps the registration id (made from the package and device
// id at init), alias and tags. The results of its calls, and the messages and notifications a test
// hands in (deliverMessage, deliverNotification, deliverNotificationOpened), reach the app as the
// service sends them: a broadcast of cn.jpush.android.intent.RECEIVE_MESSAGE to its
// JPushMessageReceiver (declared in the manifest or registered), and the old-style broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final Set<String> tags = new LinkedHashSet<>();
    public static String alias;
    private static String registrationId;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        if (registrationId == null) {
            String device = context.getPackageName() + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            registrationId = Long.toHexString(UUID.nameUUIDFromBytes(device.getBytes()).getMostSignificantBits() & Long.MAX_VALUE);
            send(context, "register", registrationId);
            send(context, "connected", true);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId == null ? "" : registrationId;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int error = errorFor(alias);
        if (error == 0) JPushInterface.alias = alias;
        send(context, "alias", new JPushMessage(sequence, error, alias, null, false));
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        int error = tags == null || tags.isEmpty() ? 6001 : errorFor(tags.iterator().next());
        if (error == 0) {
            JPushInterface.tags.clear();
            JPushInterface.tags.addAll(tags);
        }
        send(context, "tags", new JPushMessage(sequence, error, null, tags, false));
    }

    public static void checkTagBindState(Context context, int sequence, String tag) {
        send(context, "checkTag", new JPushMessage(sequence, errorFor(tag), null, Collections.singleton(tag), tags.contains(tag)));
    }

    public static void deliverMessage(Context context, CustomMessage message) {
        send(context, "message", message);
        context.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message.message).putExtra("cn.jpush.android.EXTRA", message.extra));
    }

    public static void deliverNotification(Context context, NotificationMessage notification) {
        send(context, "arrived", notification);
        sendOldStyle(context, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", notification);
    }

    public static void deliverNotificationOpened(Context context, NotificationMessage notification) {
        send(context, "opened", notification);
        sendOldStyle(context, "cn.jpush.android.intent.NOTIFICATION_OPENED", notification);
    }

    /** 6002 (time out) before init, 6001 (invalid setting) for an empty alias or tag. */
    private static int errorFor(String aliasOrTag) {
        return registrationId == null ? 6002 : TextUtils.isEmpty(aliasOrTag) ? 6001 : 0;
    }

    private static void send(Context context, String kind, Serializable value) {
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName()).putExtra("kind", kind).putExtra("value", value));
    }

    private static void sendOldStyle(Context context, String action, NotificationMessage notification) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notification.notificationTitle)
                .putExtra("cn.jpush.android.ALERT", notification.notificationContent)
                .putExtra("cn.jpush.android.EXTRA", notification.notificationExtras));
    }
}
