/*
 * Message-center screen whose content is the MessageFragment returned by createFragment. Apart
 * from its title it has nothing of its own: initViews is empty, presenter and view are null, and
 * the layout id is 0.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.MessageFragment;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    @Override
    public BaseFragment createFragment() {
        return new MessageFragment();
    }

    @Override
    public void initViews() {

    }

    @Override
    public String getTitleText() {
        return "消息通知";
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
        return 0;
    }

}
