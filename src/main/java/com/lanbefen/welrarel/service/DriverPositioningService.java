/*
 * Started service that reads the following from its start intent: a vehicle number, a user name, a
 * dispatch number, two city codes and a delay. It packs the dispatch into a one-element
 * ShippingNoteInfo array and posts a ServiceVerifyTask, which is given this service, after that
 * delay. The parsed values live in public fields on the instance. It does not support binding.
 */
package com.lanbefen.welrarel.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import lib.driver.app.task.ServiceVerifyTask;

public class DriverPositioningService extends Service {
    public String vehicleNum;//车辆号
    public String name;//用户名
    public ShippingNoteInfo[] shippingNoteInfoArr;
    public String dispatchno;

    /**
     * Set from the isStart extra on each start command and reset to false when the service is
     * destroyed.
     */
    public boolean isStarted = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isStarted = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        vehicleNum = intent.getStringExtra("vehiclenum");
        name = intent.getStringExtra("name");
        // Milliseconds for postDelayed; a missing extra gives 0, so the task is posted to run at
        // once.
        long time = intent.getLongExtra("interval", 0);

        dispatchno = intent.getStringExtra("dispatchno");
        String delivercitycode = intent.getStringExtra("delivercitycode");
        String destinationcitycode = intent.getStringExtra("destinationcitycode");
        isStarted = intent.getBooleanExtra("isStart", false);

        // 设置配送单信息列表
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(dispatchno);
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(delivercitycode);
        shippingNoteInfo.setEndCountrySubdivisionCode(destinationcitycode);
        shippingNoteInfoArr = new ShippingNoteInfo[1];
        shippingNoteInfoArr[0] = shippingNoteInfo;
        // A new Handler on each start command, tied to the main looper because onStartCommand runs
        // on the main thread.
        Handler handler = new Handler();

        ServiceVerifyTask serviceVerifyTask = new ServiceVerifyTask(this, time);
        handler.postDelayed(serviceVerifyTask, time);

        // Restarted after the system ended it, the service is handed this intent again (a sticky restart hands none)
        return START_REDELIVER_INTENT;
    }
}
