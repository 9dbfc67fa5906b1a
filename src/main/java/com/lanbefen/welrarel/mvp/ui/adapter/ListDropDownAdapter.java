/*
 * Drop-down adapter over a String array whose row holder centres its text. The ViewHolder binds
 * mText through ButterKnife and only then sets centre gravity, because mText is still null before
 * the bind.
 */
package com.lanbefen.welrarel.mvp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanbefen.welrarel.R;

import core.dropdown.menu.adapter.base.BaseDropDownAdapter;

public class ListDropDownAdapter extends BaseDropDownAdapter<String, ListDropDownAdapter.ViewHolder> {

    public ListDropDownAdapter(Context context, final String[] dataArray) {
        super(context, dataArray);
    }

    public static class ViewHolder {
        @BindView(R.id.text)
        public TextView mText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mText.setGravity(Gravity.CENTER);
        }
    }
}
