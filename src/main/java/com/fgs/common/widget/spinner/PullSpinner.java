package com.fgs.common.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.spinner.SpinnerDismissListener;
import app.widget.spinner.SpinnerItemClickListener;

/**
 * 下拉选择框：点击弹出列表（不含当前选中项），选中后显示并回调
 */
public class PullSpinner extends AppCompatTextView {

    public BaseSpinnerAdapter adapter;
    public int selectedIndex;
    public boolean nothingSelected = true;
    public boolean keepExpanded;
    public OnItemSelectedListener onItemSelectedListener;
    public OnNothingSelectedListener onNothingSelectedListener;
    public final ListView listView;
    public final PopupWindow popupWindow;

    public PullSpinner(Context context) {
        this(context, null);
    }

    public PullSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setOnItemClickListener(new SpinnerItemClickListener(this));
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    dismissDropDown();
                } else if (adapter != null && adapter.getCount() > 0) {
                    nothingSelected = true;
                    popupWindow.setWidth(getWidth());
                    popupWindow.showAsDropDown(PullSpinner.this);
                    setExpanded(true);
                }
            }
        });
    }

    public void setAdapter(BaseSpinnerAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
        selectedIndex = 0;
        adapter.selectedPosition = 0;
        setSelectedText(this, adapter.getRawItem(0));
    }

    public static void setSelectedText(PullSpinner spinner, Object item) {
        spinner.setText(item == null ? "" : item.toString());
    }

    public void dismissDropDown() {
        popupWindow.dismiss();
    }

    // 展开状态以selected体现
    public void setExpanded(boolean expanded) {
        setSelected(expanded);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(PullSpinner spinner, int position, long id, Object item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(PullSpinner spinner);
    }
}
