package common.view.picker.time.options;

import android.content.Context;

import common.view.picker.time.listener.TimeSelectListener;

/**
 * Settings of a {@link common.view.picker.time.TimePicker}. {@link #type} says which of year,
 * month, day, hour, minute and second are picked.
 */
public class TimePickerOptions {

    public final int pickerType;
    public Context context;
    public TimeSelectListener listener;
    public String title;
    public boolean[] type = {true, true, true, false, false, false};
    public int submitColor;
    public int cancelColor;
    public int textColorOut;
    public int textColorCenter;

    public TimePickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
