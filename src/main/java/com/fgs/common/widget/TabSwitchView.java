package com.fgs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanbefen.welrarel.R;

import java.util.HashMap;

import app.ui.dialog.TabCheckListener;

/**
 * 选项切换：按tabTitles生成单选按钮，选中时回调位置、标题和tabValues中对应的值
 */
public class TabSwitchView extends RadioGroup {

    public final HashMap<String, String> valueMap = new HashMap<>();
    public final HashMap<String, Integer> positionMap = new HashMap<>();
    public TabSwitchListener tabListener;

    public TabSwitchView(Context context) {
        this(context, null);
    }

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabSwitchView);
        String titles = a.getString(R.styleable.TabSwitchView_tabTitles);
        String values = a.getString(R.styleable.TabSwitchView_tabValues);
        int selectedTab = a.getInt(R.styleable.TabSwitchView_selectedTab, 0);
        a.recycle();
        if (!TextUtils.isEmpty(titles)) {
            setTabs(titles.split(","), TextUtils.isEmpty(values) ? null : values.split(","));
            setSelectedTab(selectedTab);
        }
        setOnCheckedChangeListener(new TabCheckListener(this));
    }

    public void setTabs(String[] titles, String[] values) {
        removeAllViews();
        valueMap.clear();
        positionMap.clear();
        for (int i = 0; i < titles.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(generateViewId());
            button.setText(titles[i]);
            addView(button);
            valueMap.put(titles[i], values != null && i < values.length ? values[i] : String.valueOf(i));
            positionMap.put(titles[i], i);
        }
    }

    public void setSelectedTab(int position) {
        if (position >= 0 && position < getChildCount()) {
            check(getChildAt(position).getId());
        }
    }

    public void setOnTabCheckedChangeListener(TabSwitchListener listener) {
        tabListener = listener;
    }

    public interface TabSwitchListener {
        void onTabChecked(int position, String tabName, String value);
    }
}
