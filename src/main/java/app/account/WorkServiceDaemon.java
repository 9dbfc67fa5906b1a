/*
 * Switches background work on or off: it saves the isCanStartWorkService flag, broadcasts a start
 * or cancel action, and on start launches LocationService as a daemon one second later through a
 * shared Handler.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.service.LocationService;

import app.prefs.UserInfoStore;
import app.android.util.AndroidUtils;

public class WorkServiceDaemon {
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds this
     * object.
     */
    public Handler handler = new Handler();

    /**
     * Kept as a field so the same instance can be both posted on start and removed on stop.
     */
    public Runnable startServiceTask = new Runnable() {
        public void run() {
            //开启守护服务
            AndroidUtils.startDaemonService(CommonApplication.getContext(), LocationService.class);
        }
    };

    public void toggleJobAlarm(boolean isStart) {
        if (isStart) {
            // The flag is committed synchronously before the start broadcast goes out.
            UserInfoStore.Holder.INSTANCE.editor.putBoolean("isCanStartWorkService", true);
            UserInfoStore.Holder.INSTANCE.editor.commit();
            Context applicationContext = CommonApplication.getContext();
            Log.d("wsh-daemon", "发送开始广播。。。。");
            applicationContext.sendBroadcast(new Intent("com.shihoo.START_JOB_ALARM_SUB"));
            // 间隔1秒启动工作服务
            handler.postDelayed(startServiceTask, 1000L);
        } else {
            // Stopping removes a pending startServiceTask, so a stop within 1 second of a
            // start does not start the service.
            handler.removeCallbacks(startServiceTask);
            // The flag is cleared only after any pending start has been removed.
            UserInfoStore.Holder.INSTANCE.editor.putBoolean("isCanStartWorkService", false);
            UserInfoStore.Holder.INSTANCE.editor.commit();
            Context applicationContext = CommonApplication.getContext();
            Log.d("wsh-daemon", "发送停止广播。。。。");
            applicationContext.sendBroadcast(new Intent("com.shihoo.CANCEL_JOB_ALARM_SUB"));
        }
    }
}
