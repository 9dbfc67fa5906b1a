/*
 * Screen for special order situations: it sets its title and holds five TextViews, three of whose
 * clicks stop, pause or restart location reporting through YunShuDingWei_ViewBinding.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class YunShuDingWei extends BaseActivity {

    @Override
    public void initViews() {
        // The title text view can be absent, so the title is set only when it exists.
        if (titleBar.titleTextView!=null){
            titleBar.titleTextView.setText("订单特殊情况");
        }

    }

    @BindView(R.id.tv_quxiao)
    public TextView tv_quxiao;
    @BindView(R.id.tv_qiehuan)
    public TextView tv_qiehuan;
    @BindView(R.id.tv_pause)
    public TextView tv_pause;
    @BindView(R.id.tv_restart)
    public TextView tv_restart;
    @BindView(R.id.tv_duodan)
    public TextView tv_duodan;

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
        return R.layout.activity_yunshu_dingwei;
    }
}
