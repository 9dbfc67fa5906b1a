package common.view.picker.time.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date and time picked in a {@link common.view.picker.time.TimePicker}.
 */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View v);
}
