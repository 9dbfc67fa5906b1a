package com.fgs.common.widget.spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * PullSpinner下拉列表的适配器
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter {

    public final Context context;
    public int selectedPosition;

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    public abstract T getRawItem(int position);

    public abstract String getItemText(int position);

    public abstract List<T> getItems();

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setPadding(30, 24, 30, 24);
        textView.setText(getItemText(position));
        return textView;
    }
}
