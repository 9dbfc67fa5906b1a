/*
 * Receives the outcome of the location library's stop request for a delivery. On failure and on
 * success alike it reports a "stop" action through OrderDeliveryActivity.sendDeliveryMessage, logs
 * the outcome, and then stops DriverPositioningService. The service is therefore stopped whichever
 * way the request ends.
 */
package app.welrarel.listener;

import android.content.Intent;

import app.android.util.AndroidUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

/*
* @ClassName: DeliveryLocationListener
*/
public class DeliveryLocationListener implements OnResultListener {

    public final OrderDeliveryActivity activity;

    public DeliveryLocationListener(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        // The failure detail is the code and the message joined by a newline; for example, code
        // E01 and msg timeout give "E01\ntimeout".
        OrderDeliveryActivity.sendDeliveryMessage(this.activity, "stop", code + "\n" + msg);
        AndroidUtils.logLongInfo("stop platformInfoCommit onFailure", code + "\n" + msg);
        try {
            // Any exception from stopping the service is caught and logged, so the callback still
            // returns normally.
            Intent in = new Intent(this.activity, DriverPositioningService.class);
            this.activity.stopService(in);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> list) {
        // The success detail is the list's toString() text, whereas LoadingLocationListener sends
        // the list as JSON.
        OrderDeliveryActivity.sendDeliveryMessage(this.activity, "stop", list.toString());
        AndroidUtils.logLongInfo("", "stop platformInfoCommit onSuccess");
        try {
            Intent in = new Intent(this.activity, DriverPositioningService.class);
            this.activity.stopService(in);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }
    }
}
