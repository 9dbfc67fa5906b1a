package com.fgs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.lanbefen.welrarel.R;

/**
 * ViewPager：可禁止滑动，切换页面时可关闭动画
 */
public class CustomViewPager extends ViewPager {

    public boolean canScroll = true;
    public boolean hasEffect = true;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager);
        canScroll = a.getBoolean(R.styleable.CustomViewPager_canScroll, true);
        hasEffect = a.getBoolean(R.styleable.CustomViewPager_hasEffect, true);
        a.recycle();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setHasEffect(boolean hasEffect) {
        this.hasEffect = hasEffect;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, hasEffect);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
