/*
 * Shows one message. initViews reads the MessageInfo parcelable stored under the "messageInfo"
 * extra, which MessageListActivity.openDetail puts there. It writes that message's title, creation
 * time and content into the three bound TextViews.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.message.MessageInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

/**
 * 消息内容
 */
public class MessageDetailActivity extends BaseActivity {

    /**
     * These views must be bound by MessageDetailActivity_ViewBinding before initViews runs,
     * because initViews writes to them directly.
     */
    @BindView(R.id.activity_message_detail_titleTextView)
    public TextView mTitleTextView;
    @BindView(R.id.activity_message_detail_timeTextView)
    public TextView mTimeTextView;
    @BindView(R.id.activity_message_detail_contentTextView)
    public TextView mContentTextView;

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no parcelable under the key, nothing is set and the text views keep
        // whatever the layout gives them.
        if (null != bundle && !bundle.isEmpty()) {
            MessageInfo messageInfo = bundle.getParcelable("messageInfo");
            if (null != messageInfo) {
                mTitleTextView.setText(messageInfo.title);
                mTimeTextView.setText(messageInfo.createTime);
                mContentTextView.setText(messageInfo.content);
            }
        }
    }

    @Override
    public String getTitleText() {
        return "消息内容";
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
        return R.layout.activity_message_detail;
    }

}
