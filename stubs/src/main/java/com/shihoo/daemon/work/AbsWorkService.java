// Stand-in for the shihoo daemon library's AbsWorkService: a foreground service that starts its
// work when needStartWorkService() allows it and stops it on the library's cancel broadcast.
package com.shihoo.daemon.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import app.daemon.core.DaemonNotification;

public abstract class AbsWorkService extends Service {

    private static final String CANCEL_ACTION = "com.shihoo.CANCEL_JOB_ALARM_SUB";
    private boolean mWorking;

    private final BroadcastReceiver mCancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    public abstract Boolean needStartWorkService();

    public abstract void startWork();

    public abstract void stopWork();

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCancelReceiver, new IntentFilter(CANCEL_ACTION), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mCancelReceiver, new IntentFilter(CANCEL_ACTION));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("daemon", "daemon", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "daemon");
        } else {
            builder = new Notification.Builder(this);
        }
        startForeground(13691, builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(DaemonNotification.title).setContentText(DaemonNotification.content).build());
        if (!needStartWorkService()) {
            stopSelf();
        } else if (!mWorking) {
            mWorking = true;
            startWork();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mCancelReceiver);
        if (mWorking) {
            mWorking = false;
            stopWork();
        }
        stopForeground(true);
        super.onDestroy();
    }
}
