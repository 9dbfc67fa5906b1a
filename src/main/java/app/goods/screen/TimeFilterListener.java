/*
 * Turns a quick time-range choice, identified by its position in the list, into start and end
 * strings in ScreenInfo. Whole-day ranges get " 00:00:00" and " 23:59:59" appended to a yyyy-MM-dd
 * date. An empty string means the bound is not set.
 */
package app.goods.screen;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.android.util.AndroidUtils;
import common.adapter.base.BaseRecyclerAdapter;

public class TimeFilterListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final GoodsScreenView screen;

    public TimeFilterListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        String time = (String) data;
        screen.timeAdapter.toggleSelection(position);

        // Positions follow the order of the time string array, so reordering that array changes
        // which range each entry sets. Positions above 3 leave both times as they were.
        switch (position) {
            case 0: // 不限
                screen.screenInfo.startTime = "";
                screen.screenInfo.endTime = "";
                break;
            case 1: // 今天
                // Uses the current date in the device's default time zone for both bounds of
                // today.
                screen.screenInfo.startTime = new SimpleDateFormat("yyyy-MM-dd").
                        format(Calendar.getInstance().getTime()) + " 00:00:00";
                screen.screenInfo.endTime = new SimpleDateFormat("yyyy-MM-dd").
                        format(Calendar.getInstance().getTime()) + " 23:59:59";
                break;
            case 2: // 明天
                // Builds tomorrow's date from AndroidUtils and bounds it to the whole day.
                screen.screenInfo.startTime = AndroidUtils.getTomorrowDate() + " 00:00:00";
                screen.screenInfo.endTime = AndroidUtils.getTomorrowDate() + " 23:59:59";
                break;
            case 3: // 后天以后
                // Starts at the beginning of the day two days from now and leaves the end open.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, 2);
                screen.screenInfo.startTime = dateFormat.format(calendar.getTime()) + " 00:00:00";
                screen.screenInfo.endTime = "";
                break;
        }
    }
}
