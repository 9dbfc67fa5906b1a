/*
 * Legal notice screen that only sets its title; LegalNoticeActivity_ViewBinding wires its two
 * entries, and it has no presenter, view or fragment.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class LegalNoticeActivity extends BaseActivity {

    @Override
    public void initViews() {

        TextView tvTitle = titleBar.titleTextView;
        // When the title bar has no title view, the screen simply stays untitled.
        if (tvTitle != null) {
            tvTitle.setText("法律公告");
        }
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal_notice;
    }
}
