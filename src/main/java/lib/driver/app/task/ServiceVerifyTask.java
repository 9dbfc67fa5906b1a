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
 * each interval the platform answers with.
 */
public class ServiceVerifyTask implements Runnable {
    public final DriverPositioningService service;

    public ServiceVerifyTask(DriverPositioningService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.isStarted) {
            return;
        }
        LocationOpenApi.send(service, service.vehicleNum, service.name, "", service.shippingNoteInfoArr, new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                new Handler().postDelayed(ServiceVerifyTask.this, list.get(0).getInterval());
            }

            @Override
            public void onFailure(String code, String msg) {
                AndroidUtils.logLongInfo("send platformInfoCommit onFailure", code + "\n" + msg);
            }
        });
    }
}
