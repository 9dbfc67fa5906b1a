package com.fgs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.welrarel.R;

/**
 * 回到顶部按钮：列表向下滚动后显示，点击滚回指定位置
 */
public class BackToTopView extends AppCompatImageView {

    public BackToTopView(Context context) {
        this(context, null);
    }

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(R.drawable.fgs_icon_back_to_top);
        }
        setVisibility(GONE);
    }

    public void bindRecyclerView(final RecyclerView recyclerView, final int position) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                setVisibility(view.canScrollVertically(-1) ? VISIBLE : GONE);
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(position);
                setVisibility(GONE);
            }
        });
    }
}
