package com.fgs.common.widget.itemView;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/**
 * 条目视图的公共布局：横向、垂直居中，未设置内边距时使用默认内边距
 */
final class ItemRow {

    private ItemRow() {
    }

    static void inflate(LinearLayout row, int layoutId) {
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (row.getPaddingLeft() == 0) {
            int padding = (int) (16 * row.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding * 3 / 4, padding, padding * 3 / 4);
        }
        LayoutInflater.from(row.getContext()).inflate(layoutId, row, true);
    }
}
