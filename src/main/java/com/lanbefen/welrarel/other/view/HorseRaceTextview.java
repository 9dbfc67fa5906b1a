/*
 * TextView that claims focus at all times, so a marquee keeps scrolling regardless of real focus.
 */
package com.lanbefen.welrarel.other.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HorseRaceTextview extends AppCompatTextView {

    public HorseRaceTextview(Context context) {
        super(context);
    }

    public HorseRaceTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorseRaceTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 重写 isFocused 方法, 让它一直返回 true
    @Override
    public boolean isFocused() {
        // TextView runs its marquee animation only while it is focused or selected.
        return true;
    }

}
