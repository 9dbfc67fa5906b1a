// Stand-in for XUI's MaterialSpinner list adapter: shows the items as text rows.
package com.xuexiang.xui.widget.spinner.materialspinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class MaterialSpinnerBaseAdapter<T> extends BaseAdapter {

    private final List<T> mItems;

    public MaterialSpinnerBaseAdapter(List<T> items) {
        mItems = items;
    }

    public T get(int position) {
        return mItems.get(position);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(String.valueOf(get(position)));
        return view;
    }
}
