package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.network.request.QueryRequest;
import lib.frame.base.BaseModel;
import lib.frame.base.BasePresenter;
import lib.frame.base.EmptyViewConfig;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.activity_change_password_oldPasswordEditText)
    public PasswordEditText oldPasswordEditText;
    @BindView(R.id.activity_change_password_newPasswordEditText)
    public PasswordEditText newPasswordEditText;
    @BindView(R.id.activity_change_password_confirmPasswordEditText)
    public PasswordEditText confirmPasswordEditText;

    public QueryRequest presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;

    }

    @Override
    public BaseModel getTitleBarConfig() {
        return null;
    }

    @Override
    public BasePresenter getLoadingConfig() {
        return null;
    }

    @Override
    public EmptyViewConfig getEmptyConfig() {
        return null;
    }

    @Override
    public void initData() {
        TextView titleView = titleBar.titleView;
        if (titleView != null) {
            titleView.setText("");
        }
        presenter = new QueryRequest();
    }

}
