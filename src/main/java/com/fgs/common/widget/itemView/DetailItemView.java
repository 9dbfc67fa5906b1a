package com.fgs.common.widget.itemView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * 详情项：图标、标题、内容
 */
public class DetailItemView extends LinearLayout {

    public ImageView iconImageView;
    public TextView titleTextView;
    public TextView contentTextView;

    public DetailItemView(Context context) {
        this(context, null);
    }

    public DetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemRow.inflate(this, R.layout.layout_detail_item_view);
        iconImageView = findViewById(R.id.layout_detail_item_view_iconImageView);
        titleTextView = findViewById(R.id.layout_detail_item_view_titleTextView);
        contentTextView = findViewById(R.id.layout_detail_item_view_contentTextView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView);
        setTitle(a.getString(R.styleable.DetailItemView_itemTitle));
        setContent(a.getString(R.styleable.DetailItemView_itemContent));
        setIcon(a.getResourceId(R.styleable.DetailItemView_itemIcon, 0));
        a.recycle();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    // 0时不显示图标
    public void setIcon(int resId) {
        if (resId != 0) {
            iconImageView.setImageResource(resId);
        }
        iconImageView.setVisibility(resId != 0 ? VISIBLE : GONE);
    }

    public void setContentTextColor(int color) {
        contentTextView.setTextColor(color);
    }
}
