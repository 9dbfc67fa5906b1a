package com.fgs.common.widget.itemView;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lanbefen.welrarel.R;

import java.util.Calendar;

import app.widget.date.DateItemListener;

/**
 * 日期选择项：点击弹出日期（dateType为1时再选时间），选中后显示并回调
 */
public class DateItemView extends SettingItemView {

    public int dateType;
    public OnDateSelectListener onDateSelectListener;

    public DateItemView(Context context) {
        this(context, null);
    }

    public DateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DateItemView);
        dateType = a.getInt(R.styleable.DateItemView_dateType, 0);
        a.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    public void showPicker() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(year, month, dayOfMonth);
                if (dateType != 1) {
                    new DateItemListener(DateItemView.this).onTimeSelect(calendar.getTime(), DateItemView.this);
                    return;
                }
                new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        new DateItemListener(DateItemView.this).onTimeSelect(calendar.getTime(), DateItemView.this);
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public interface OnDateSelectListener {
        void onDateSelect(String date);
    }
}
