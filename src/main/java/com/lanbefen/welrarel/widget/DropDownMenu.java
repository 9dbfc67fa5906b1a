package com.lanbefen.welrarel.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.welrarel.R;

import java.util.List;

import app.ui.dialog2.DropDownMenuDismissListener;
import app.ui.dialog2.DropDownTabClickListener;

/**
 * 下拉筛选菜单：一排标签，点击标签在内容上方展开对应面板
 */
public class DropDownMenu extends LinearLayout {

    public LinearLayout tabLayout;
    public FrameLayout menuLayout;
    public View maskView;
    // 展开的标签在tabLayout中的位置，-1表示未展开
    public int currentTabPosition = -1;
    public int selectedColor;
    public int normalColor;
    public Drawable selectedDrawable;
    public Drawable normalDrawable;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedColor = getResources().getColor(R.color.colorAccent);
        normalColor = getResources().getColor(R.color.colorTextBlack);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density));
    }

    public void setDropDownMenu(String[] tabTexts, List<View> popupViews, View contentView) {
        FrameLayout containerView = new FrameLayout(getContext());
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        containerView.addView(contentView, 0);
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new DropDownMenuDismissListener(this));
        maskView.setVisibility(GONE);
        containerView.addView(maskView);
        menuLayout = new FrameLayout(getContext());
        menuLayout.setVisibility(GONE);
        containerView.addView(menuLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < tabTexts.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setText(tabTexts[i]);
            tab.setTextColor(normalColor);
            tab.setOnClickListener(new DropDownTabClickListener(this, tab));
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if (i < tabTexts.length - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(getResources().getColor(R.color.colorLineGray));
                tabLayout.addView(divider, 1, LayoutParams.MATCH_PARENT);
            }
            popupViews.get(i).setVisibility(GONE);
            menuLayout.addView(popupViews.get(i), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTabMenuText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabLayout.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1) {
            TextView tab = (TextView) tabLayout.getChildAt(currentTabPosition);
            tab.setTextColor(normalColor);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null, normalDrawable, null);
            menuLayout.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }
}
