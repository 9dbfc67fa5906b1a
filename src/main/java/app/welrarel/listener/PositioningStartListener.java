/*
 * Starts DriverPositioningService once the location library reports success. The service gets the
 * first shipping note's interval, note number and start and end area codes, plus the vehicle
 * number and driver name from MainActivity's static fields. A failure only logs the two messages.
 */
package app.welrarel.listener;

import android.content.Intent;

import app.android.util.AndroidUtils;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.YunShuDingWei;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

public class PositioningStartListener implements OnResultListener {
    private final YunShuDingWei activity;

    public PositioningStartListener(YunShuDingWei activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> list) {
        AndroidUtils.logLongInfo("", "stop platformInfoCommit onSuccess");
        // Only element 0 is read, so the list must be non-empty; an empty list throws
        // IndexOutOfBoundsException before the service starts.
        long tim = list.get(0).getInterval();  //上报间隔
        Intent intent = new Intent(activity, DriverPositioningService.class);
        // These statics are set by AuthModeCallback and are still null if it has not stored them.
        intent.putExtra("vehiclenum", MainActivity.vehicleNumber);
        intent.putExtra("name", MainActivity.driverName);
        intent.putExtra("interval", tim);
        intent.putExtra("dispatchno", list.get(0).getShippingNoteNumber());
        intent.putExtra("delivercitycode", list.get(0).getStartCountrySubdivisionCode());
        intent.putExtra("destinationcitycode", list.get(0).getEndCountrySubdivisionCode());
        activity.startService(intent);
    }

    @Override
    public void onFailure(String s, String s1) {
        AndroidUtils.logLongInfo("stop platformInfoCommit onFailure", s + "\n" + s1);
    }
}
