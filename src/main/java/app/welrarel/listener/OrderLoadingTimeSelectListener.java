/*
 * Writes a picked date and time into the loading screen's time setting item as text.
 */
package app.welrarel.listener;

import android.view.View;

import app.android.util.AndroidUtils;
import common.view.picker.time.listener.TimeSelectListener;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

import java.util.Date;

public class OrderLoadingTimeSelectListener implements TimeSelectListener {

    private final OrderLoadingActivity activity;

    public OrderLoadingTimeSelectListener(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // HH is the 24-hour hour, so two in the afternoon shows as 14, and seconds are always
        // included through ss.
        String timetime = AndroidUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd HH:mm:ss");
        activity.mTimeSettingItemView.setContent(timetime);
    }
}
