package lib.driver.app.task;

import android.os.Handler;

import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

import app.android.util.AndroidUtils;

/**
 * Sends the waybill's position to the national freight platform while the service runs, again after
 * each interval the platform answers with; after a failed send it tries again after the last interval.
 */
public class ServiceVerifyTask implements Runnable {
    public final DriverPositioningService service;
    private long lastInterval;

    public ServiceVerifyTask(DriverPositioningService service, long interval) {
        this.service = service;
        this.lastInterval = interval;
    }

    @Override
    public void run() {
        if (!service.isStarted) {
            return;
        }
        LocationOpenApi.send(service, service.vehicleNum, service.name, "", service.shippingNoteInfoArr, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                lastInterval = list.get(0).getInterval();
                new Handler().postDelayed(ServiceVerifyTask.this, lastInterval);
            }

            @Override
            public void onFailure(String code, String msg) {
                AndroidUtils.logLongInfo("send platformInfoCommit onFailure", code + "\n" + msg);
                if (lastInterval > 0) {
                    new Handler().postDelayed(ServiceVerifyTask.this, lastInterval);
                }
            }
        });
    }
}
