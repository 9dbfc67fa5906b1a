package common.view.picker.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import common.view.picker.time.options.TimePickerOptions;

import java.util.Calendar;

/**
 * Picks a day, and a time of day when the options ask for hours, in the platform's picker
 * dialogs, then reports it to the options' listener. The last pick is shown again on the next
 * open.
 */
public class TimePicker {

    public final TimePickerOptions options;
    public final Calendar calendar = Calendar.getInstance();

    public TimePicker(TimePickerOptions options) {
        this.options = options;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calendar.set(year, month, day);
                if (options.type[3]) {
                    pickTime();
                } else {
                    options.listener.onTimeSelect(calendar.getTime(), view);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(options.title);
        dialog.show();
        colorButtons(dialog);
    }

    private void pickTime() {
        TimePickerDialog dialog = new TimePickerDialog(options.context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hour, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                options.listener.onTimeSelect(calendar.getTime(), view);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.setTitle(options.title);
        dialog.show();
        colorButtons(dialog);
    }

    private void colorButtons(android.app.AlertDialog dialog) {
        if (options.submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(options.submitColor);
        }
        if (options.cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(options.cancelColor);
        }
    }
}
