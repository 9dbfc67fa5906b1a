// Stand-in for XUI's GuideCaseView: dims the activity, leaves a round hole over the focused view,
// shows a title beside it and goes away on a tap.
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public class GuideCaseView extends FrameLayout {

    private final Activity mActivity;
    private final View mView;
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView mTitleView;
    private final int[] mFocus = new int[3];

    private GuideCaseView(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mView = builder.view;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mTitleView = new TextView(mActivity);
        mTitleView.setText(builder.title);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextSize(builder.titleSizeUnit, builder.titleSize);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(GuideCaseView.this);
            }
        });
    }

    public void show() {
        if (mView != null && mView.getWidth() == 0 && mView.getHeight() == 0) {
            mView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    focus();
                }
            });
        } else {
            focus();
        }
    }

    private void focus() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (mView != null) {
            int[] location = new int[2];
            mView.getLocationInWindow(location);
            mFocus[0] = location[0] + mView.getWidth() / 2;
            mFocus[1] = location[1] + mView.getHeight() / 2;
            mFocus[2] = (int) (Math.hypot(mView.getWidth(), mView.getHeight()) / 2) + 8;
            boolean above = mFocus[1] > decor.getHeight() / 2;
            titleParams.gravity = above ? Gravity.BOTTOM : Gravity.TOP;
            titleParams.topMargin = mFocus[1] + mFocus[2] + 16;
            titleParams.bottomMargin = decor.getHeight() - mFocus[1] + mFocus[2] + 16;
        } else {
            titleParams.gravity = Gravity.CENTER;
        }
        addView(mTitleView, titleParams);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        if (mView != null) {
            canvas.drawCircle(mFocus[0], mFocus[1], mFocus[2], mClearPaint);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View view;
        private String title;
        private int titleSize = 20;
        private int titleSizeUnit = android.util.TypedValue.COMPLEX_UNIT_SP;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleSize(int titleSize, int unit) {
            this.titleSize = titleSize;
            this.titleSizeUnit = unit;
            return this;
        }

        public Builder focusOn(View view) {
            this.view = view;
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
