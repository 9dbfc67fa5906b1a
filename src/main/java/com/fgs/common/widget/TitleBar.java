package com.fgs.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * 标题栏：返回键、标题、右侧文字
 */
public class TitleBar extends LinearLayout {

    public ImageView leftImageView;
    public TextView titleTextView;
    public TextView rightTextView;

    public TitleBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true);
        leftImageView = findViewById(R.id.layout_common_title_bar_leftImageView);
        titleTextView = findViewById(R.id.layout_common_title_bar_titleTextView);
        rightTextView = findViewById(R.id.layout_common_title_bar_rightTextView);
    }

    public void setLeftIcon(int resId) {
        leftImageView.setImageResource(resId);
    }
}
