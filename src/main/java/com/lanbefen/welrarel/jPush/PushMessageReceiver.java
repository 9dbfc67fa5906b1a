/*
 * Receives JPush callbacks for this app. Most callbacks only log what arrived; a few act on it.
 * When a notification arrives or is tapped, its JSON extras are parsed with GsonUtil into a
 * NotificationInfo. On arrival a bundled sound may play. On a tap, a screen is picked by message
 * type and by whether the app's own process is listed as running, then started with the bill and
 * dispatch numbers. A failed tag check becomes an EventBus event. The class has no fields, so the
 * callbacks share no state and need no call order.
 */
package com.lanbefen.welrarel.jPush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.reflect.TypeToken;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.NotificationInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;
import com.lanbefen.welrarel.mvp.ui.activity.TuiSongXiaoXiActivity;

import app.account.EventType;
import app.common.base.event.EventMessage;
import app.android.util.AndroidUtils;
import app.common.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 极光推送自定义接收器
 */
public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * 接收到推送下来的自定义消息
     */
    @Override
    public void onMessage(final Context context, CustomMessage customMessage) {
        // The custom message goes to the base JPushMessageReceiver first and is then only logged;
        // no custom payload is acted on here.
        super.onMessage(context, customMessage);
        Log.v("PushMessageReceiver", "[onMessage] " + customMessage);
    }

    /**
     * 接收到推送下来的通知
     */
    @Override
    public void onNotifyMessageArrived(final Context context, NotificationMessage notificationMessage) {
        Log.v("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
        try {
            // The extras are a JSON string; when they are null or empty, the notification carries
            // no app data and the method does nothing more.
            String nextContent = notificationMessage.notificationExtras;
            if (!TextUtils.isEmpty(nextContent)) {
                // An anonymous TypeToken subclass gives GsonUtil the target type. Malformed JSON
                // that throws lands in the outer Throwable catch, so it is logged instead of
                // propagating out of the receiver.
                NotificationInfo notificationInfo = (NotificationInfo) GsonUtil.fromJson(nextContent, new TypeToken<NotificationInfo>() {
                }.getType());
                if (notificationInfo != null) {
                    String sound = notificationInfo.andoridsound;

                    // Only the exact value "defaultone" plays a sound, and any other value plays
                    // nothing. The constant is on the left so a null sound field does not throw.
                    if ("defaultone".equals(sound)) {
                        try {
                            // If creating or starting the player throws, the inner catch logs it
                            // under its own tag and the method returns normally without reaching
                            // the outer handler.
                            MediaPlayer mp = MediaPlayer.create(context, R.raw.defaultone);
                            mp.start();
                            // The player releases itself when playback ends, so no reference has
                            // to be kept for cleanup.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer player) {
                                    player.release();
                                }
                            });

                        } catch (Exception e) {
                            Log.d("MyBroadcastReceiver", "Exception:" + e.toString());
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any throwable from parsing or the code above is reduced to its message, logged under
            // an empty tag, and swallowed.
            AndroidUtils.logLongInfo("", throwable.getMessage());
        }
    }

    /**
     * 用户点击打开了通知
     */
    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage notificationMessage) {
        Log.v("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        try {
            String nextContent = notificationMessage.notificationExtras;
            if (!TextUtils.isEmpty(nextContent)) {
                NotificationInfo notificationInfo = (NotificationInfo) GsonUtil.fromJson(nextContent, new TypeToken<NotificationInfo>() {
                }.getType());
                if (notificationInfo != null) {

                    // UID stays -1 unless the package lookup succeeds. If the lookup throws, the
                    // exception is dropped and the whole launch block below is skipped, so the tap
                    // opens no screen.
                    int UID = -1;
                    try {
                        // 获取本应用的uid
                        ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo("com.lanbefen.welrarel", 0);
                        if (appInfo != null) {
                            UID = appInfo.uid;
                        }
                    } catch (Exception e) {
                    }

                    //查询进程是否存在
                    boolean isStart = false;
                    // Every activity launch sits inside this check, so a UID of 0 or below means
                    // nothing is started.
                    if (UID > 0) {
                        //判断本应用进程是否在运行
                        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                        // The process list is scanned for an entry whose pid is this process's pid
                        // and whose name is the app package; the first match sets isStart and ends
                        // the loop.
                        List<ActivityManager.RunningAppProcessInfo> allList = manager.getRunningAppProcesses();
                        if (allList.size() > 0) {
                            int pid = android.os.Process.myPid();
                            for (ActivityManager.RunningAppProcessInfo info : allList) {
                                if (info.pid == pid && info.processName.equals("com.lanbefen.welrarel")) {
                                    isStart = true;
                                    break;
                                }
                            }
                        }

                        Intent intent = null;
                        // Type "2" with a match opens TuiSongXiaoXiActivity, and any other type
                        // with a match opens MainActivity. Without a match, both branches open
                        // SplashActivity. For example, type "5" with isStart false goes to
                        // SplashActivity.
                        if ("2".equals(notificationInfo.type)) {
                            if (isStart) {
                                intent = new Intent(context, TuiSongXiaoXiActivity.class);
                                intent.putExtra("title", "");
                                // The notification's own content text is passed as "text", and the
                                // title is always an empty string.
                                intent.putExtra("text", notificationMessage.notificationContent);
                                // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                                // started from a receiver's Context rather than from an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                intent = new Intent(context, SplashActivity.class);
                                // Together with NEW_TASK, RESET_TASK_IF_NEEDED makes
                                // SplashActivity start as the front of the task when that task is
                                // created or brought forward.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            }
                        } else {
                            if (isStart) {
                                intent = new Intent(context, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            } else {
                                intent = new Intent(context, SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            }
                        }

                        // The same four extras go to whichever activity was chosen. The key
                        // "dispatchNo" differs in case from the field dispatchno, so readers must
                        // use this spelling, and "where" is always 2.
                        Bundle bundle = new Bundle();
                        bundle.putString("billno", notificationInfo.billno);
                        bundle.putString("dispatchNo", notificationInfo.dispatchno);
                        bundle.putString("type", notificationInfo.type);
                        bundle.putInt("where", 2);
                        intent.putExtras(bundle);
                        // This is the only place an activity is started; a failure here is caught
                        // and logged by the outer Throwable handler.
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Throwable throwable) {
            AndroidUtils.logLongInfo("", throwable.getMessage());
        }
    }

    /**
     * 用户点击了通知栏按钮
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.v("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击了通知栏按钮");

        Bundle bundle = intent.getExtras();
        // The key string must match exactly the one JPush puts in the intent, or every click falls
        // into the null branch below.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Buttons are told apart only by their extra value. Each known value and the fallback just
        // log a line, so no button starts any action here.
        if (nActionExtra.equals("my_extra1")) {
            Log.v("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.v("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.v("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮三");
        } else {
            Log.v("PushMessageReceiver", "[onMultiActionClicked] " + "用户点击通知栏按钮未定义");
        }

    }

    /**
     * Except for onCheckTagOperatorResult, every callback from here on only logs its input, calls
     * the base implementation, or both; none of them changes app state.
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.v("PushMessageReceiver", "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration ID is only logged; nothing here stores it or sends it anywhere.
        Log.v("PushMessageReceiver", "[onRegister] " + registrationId);
    }


    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.v("PushMessageReceiver", "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.v("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    //设置别名返回结果
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);

        // Only the error code is logged. onCheckTagOperatorResult below treats 0 as the no-error
        // value.
        Log.v("PushMessageReceiver", "onAliasOperatorResult----" + jPushMessage.getErrorCode() + "");
    }

    //查询标签返回结果
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);

        Log.v("PushMessageReceiver", "onCheckTagOperatorResult----" + jPushMessage.getErrorCode() + "");


        // A nonzero error code from the tag check posts an EVENT_JPUSH_TAG_STATUS EventMessage; a zero code
        // posts nothing.
        if (jPushMessage.getErrorCode() != 0) {
            EventBus eventBus = EventBus.getDefault();
            // The event carries only the enum ordinal as its type plus two nulls. Subscribers must
            // match on EVENT_JPUSH_TAG_STATUS.ordinal() and should expect no payload.
            eventBus.post(new EventMessage(EventType.EVENT_JPUSH_TAG_STATUS.ordinal(), null, null));
        }
    }

    //设置和取消标签返回结果
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Unlike the other result callbacks, this one skips the base implementation and only logs.
        Log.v("PushMessageReceiver", "onTagOperatorResult---" + jPushMessage.getErrorCode() + "");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.v("PushMessageReceiver", "[onNotificationSettingsCheck] " + "isOn:" + isOn + ",source:" + source);
    }
}
