/*
 * Hosts the password-change screen: BaseActivity inflates the layout named by getLayoutId, and the
 * generated binding fills the three PasswordEditText fields and handles the commit click.
 * initViews clears the title and creates the QueryRequest that the commit listener sends through.
 * The fragment, presenter and view factories all return null, so this screen sends its requests
 * through that QueryRequest instead of a base presenter.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.PasswordEditText;

import app.network.request.QueryRequest;
import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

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
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("");
        }
        presenter = new QueryRequest();
    }

}
