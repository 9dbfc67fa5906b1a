/*
 * Handles the result of a stop request to the location platform from the transport-positioning
 * screen. Whether the platform reports success or failure, it logs the outcome and stops
 * DriverPositioningService. On failure, the log holds the code and the message on separate lines.
 */
package app.welrarel.listener;

import android.content.Intent;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.mvp.ui.activity.YunShuDingWei;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

import app.android.util.AndroidUtils;

public class PositioningStopCallback implements OnResultListener {
    public final YunShuDingWei activity;
    public PositioningStopCallback(YunShuDingWei activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMessage) {
        AndroidUtils.logLongInfo( "stop platformInfoCommit onFailure",code + "\n"+errorMessage);

        // The service is stopped on failure as well, so the local service ends even when the
        // platform rejects the stop.
        try {
            Intent intent = new Intent(activity, DriverPositioningService.class);
            // A stopService exception is caught and only logged under the "fei" tag, in both
            // branches, so nothing is thrown back to the location library.
            activity.stopService(intent);
        } catch (Exception e) {
            AndroidUtils.logLongInfo( "fei",e.toString());
        }
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> list) {
        AndroidUtils.logLongInfo("", "stop platformInfoCommit onSuccess");
        try {
            Intent intent = new Intent(activity, DriverPositioningService.class);
            activity.stopService(intent);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("fei", e.toString());
        }
    }
}
