package com.fgs.common.widget.itemView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

/**
 * 设置项：图标、标题、内容、角标、右箭头
 */
public class SettingItemView extends LinearLayout {

    public ImageView iconImageView;
    public TextView titleTextView;
    public TextView contentTextView;
    public TextView badgeTextView;
    public ImageView arrowImageView;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ItemRow.inflate(this, R.layout.layout_setting_item_view);
        iconImageView = findViewById(R.id.layout_setting_item_view_iconImageView);
        titleTextView = findViewById(R.id.layout_setting_item_view_titleTextView);
        contentTextView = findViewById(R.id.layout_setting_item_view_contentTextView);
        badgeTextView = findViewById(R.id.layout_setting_item_view_badgeTextView);
        arrowImageView = findViewById(R.id.layout_setting_item_view_arrowImageView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        setTitle(a.getString(R.styleable.SettingItemView_itemTitle));
        setContent(a.getString(R.styleable.SettingItemView_itemContent));
        contentTextView.setHint(a.getString(R.styleable.SettingItemView_itemHint));
        setLeftIcon(a.getResourceId(R.styleable.SettingItemView_itemIcon, 0));
        arrowImageView.setVisibility(a.getBoolean(R.styleable.SettingItemView_itemShowArrow, true) ? VISIBLE : GONE);
        a.recycle();
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public String getContent() {
        return contentTextView.getText().toString();
    }

    public void setContent(String content) {
        contentTextView.setText(content);
    }

    public void setLeftIcon(int resId) {
        if (resId > 0) {
            iconImageView.setImageResource(resId);
        }
        iconImageView.setVisibility(resId > 0 ? VISIBLE : GONE);
    }

    public void setContentTextColor(int color) {
        contentTextView.setTextColor(color);
    }

    // 内容文字的对齐位置
    public void setTextWeiZhi(int gravity) {
        contentTextView.setGravity(gravity);
    }

    // 角标数字，0时隐藏
    public void setBadgeNumber(int number) {
        badgeTextView.setText(number > 99 ? "99+" : String.valueOf(number));
        badgeTextView.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
