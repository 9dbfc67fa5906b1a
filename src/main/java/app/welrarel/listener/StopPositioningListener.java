/*
 * Stops DriverPositioningService after the location library answers, whether it reports success or
 * failure; a failure also logs both messages. Each stop call is wrapped so that an exception is
 * only logged under the tag "fei" and never reaches the library's callback.
 */
package app.welrarel.listener;

import android.content.Intent;

import app.android.util.AndroidUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.mvp.ui.activity.YunShuDingWei;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

public class StopPositioningListener implements OnResultListener {
    private final YunShuDingWei activity;

    public StopPositioningListener(YunShuDingWei activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> list) {
        // Stopping a service that is not running does no harm; stopService then returns false.
        AndroidUtils.logLongInfo("", "stop platformInfoCommit onSuccess");
        try {
            Intent intent1 = new Intent(activity, DriverPositioningService.class);
            activity.stopService(intent1);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        AndroidUtils.logLongInfo("stop platformInfoCommit onFailure", s + "\n" + s1);
        try {
            Intent intent = new Intent(activity, DriverPositioningService.class);
            activity.stopService(intent);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }
    }
}
