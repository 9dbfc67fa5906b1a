/*
 * Opens a date picker for the end of the filter range. The first click builds the picker and
 * stores it on the screen, and later clicks reuse it. A picked date is formatted as yyyy-MM-dd and
 * written to both the visible end-time item and the filter state.
 */
package app.goods.screen;

import android.view.View;

import com.lanbefen.welrarel.R;

import java.util.Date;

import app.android.util.AndroidUtils;
import common.view.picker.time.TimePicker;
import common.view.picker.time.options.TimePickerOptions;
import common.view.picker.time.listener.TimeSelectListener;

/**
 * 结束时间
 */
public class EndTimeClickListener implements View.OnClickListener {
    public final GoodsScreenView screen;

    public EndTimeClickListener(GoodsScreenView screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // The picker is built once per screen, so the options set below stay in effect for every
        // later click.
        if (screen.endTimePicker == null) {
            TimePickerOptions pickerOptions = new TimePickerOptions(2);
            pickerOptions.context = screen.context;
            pickerOptions.listener = new TimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String time = AndroidUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd");
                    screen.endTimeItem.setContent(time);
                    // Overwrites any end time that the quick time list set; the selection in that
                    // list is not changed.
                    screen.screenInfo.endTime = time;
                }
            };
            pickerOptions.textColorOut = AndroidUtils.getThemeColor(screen.context, R.attr.colorAccent);
            pickerOptions.textColorCenter = AndroidUtils.getThemeColor(screen.context, R.attr.colorAccent);
            pickerOptions.title = "结束时间";
            screen.endTimePicker = new TimePicker(pickerOptions);
            screen.endTimePicker.show();
        }
        screen.endTimePicker.show();
    }
}
