/*
 * Time picker callback for a DateItemView. It formats the chosen Date as date and time when the
 * view's dateType is 1, and as date only for any other value. It shows that text in the view, then
 * passes the same string to the view's date listener if one is set.
 */
package app.widget.date;

import android.view.View;

import com.fgs.common.widget.itemView.DateItemView;

import app.android.util.AndroidUtils;
import common.view.picker.time.listener.TimeSelectListener;

import java.util.Date;

public class DateItemListener implements TimeSelectListener {

    public final DateItemView view;

    public DateItemListener(DateItemView view) {
        this.view = view;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time;
        if (view.dateType == 1) {
            // 时间
            time = AndroidUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd HH:mm:ss");
        } else {
            // 日期
            time = AndroidUtils.formatTimestamp(date.getTime(), "yyyy-MM-dd");
        }
        view.setContent(time);

        // 回调
        if (view.onDateSelectListener != null) {
            view.onDateSelectListener.onDateSelect(time);
        }
    }

}
