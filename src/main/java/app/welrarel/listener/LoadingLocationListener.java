/*
 * Receives the outcome of the location library's start request for a loading order. On success it
 * starts DriverPositioningService with MainActivity's static vehicle number and driver name, the
 * first entry's interval, and the order's dispatch and city codes, then reports the list as JSON.
 * On failure it only reports and logs the code and message.
 */
package app.welrarel.listener;

import android.content.Intent;

import app.android.util.AndroidUtils;
import com.alibaba.fastjson.JSON;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;
import com.lanbefen.welrarel.service.DriverPositioningService;

import java.util.List;

/*
* @ClassName: LoadingLocationListener
*/
public class LoadingLocationListener implements OnResultListener {

    public final OrderLoadingActivity activity;

    public LoadingLocationListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        OrderLoadingActivity.reportOrderAction(this.activity, "start", code + "\n" + msg);
        AndroidUtils.logLongInfo("start platformInfoCommit onFailure", code + "\n" + msg);
    }

    @Override
    public void onSuccess(List<ShippingNoteInfo> list) {
        AndroidUtils.logLongInfo("", "start platformInfoCommit onSuccess");
        // Only the first entry's interval is used; an empty list throws IndexOutOfBoundsException
        // before the service starts.
        long interval = list.get(0).getInterval();
        Intent intent = new Intent(this.activity, DriverPositioningService.class);
        // These static values are set by CustomerServiceCallback; if that reply has not arrived,
        // whatever MainActivity currently holds is sent.
        intent.putExtra("vehiclenum", MainActivity.vehicleNumber);
        intent.putExtra("name", MainActivity.driverName);
        intent.putExtra("interval", interval);
        intent.putExtra("dispatchno", activity.orderInfo.dispatchno);
        intent.putExtra("delivercitycode", activity.orderInfo.delivercitycode);
        intent.putExtra("destinationcitycode", activity.orderInfo.destinationcitycode);
        intent.putExtra("isStart", true);
        // The service is started before the report, so a failure to serialize the list does not
        // prevent positioning from starting.
        this.activity.startService(intent);
        try {
            String content = JSON.toJSONString(list);
            OrderLoadingActivity.reportOrderAction(this.activity, "start", content);
        } catch (Exception e) {
            AndroidUtils.logLongInfo("", "start platformInfoCommit onSuccess");
        }
    }
}
