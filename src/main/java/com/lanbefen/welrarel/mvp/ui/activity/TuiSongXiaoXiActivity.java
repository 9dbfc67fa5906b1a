/*
 * Shows a single message screen: it titles the bar and copies the "text" string extra from the
 * launching Intent into mAppVersionTextView.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class TuiSongXiaoXiActivity extends BaseActivity {

    @BindView(R.id.activity_about_appNameTextView)
    public TextView mAppNameTextView;
    @BindView(R.id.activity_about_appVersionTextView)
    public TextView mAppVersionTextView;


    /**
     * The screen has no presenter, fragment or view contract, so all three factories return null.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tuisong_xiaoxi;
    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("消息");
        }

        // When the extra is missing or empty, isEmpty is true and the text view keeps whatever the
        // layout gives it.
        String text = getIntent().getStringExtra("text");
        if(!TextUtils.isEmpty(text)) {
            mAppVersionTextView.setText(text);
        }
    }
}
