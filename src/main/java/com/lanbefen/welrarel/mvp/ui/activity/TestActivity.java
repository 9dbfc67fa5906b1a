package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.common.core.BaseModel;
import app.common.core.BasePresenter;
import app.common.core.BaseView;
import app.fragment.TestFragment;

import d.m.a.i_2;
import d.m.a.q;

public class TestActivity extends BaseActivity {

    public TextView textView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // Looked up by hand; this screen uses no generated binding class.
        textView = (TextView) findViewById(R.id.activity_test_textView);

        findViewById(R.id.clickButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.class);
            }
        });

        // A new TestFragment is created for activity_test_container each time initViews runs.
        i_2 supportFragmentManager = (i_2) getSupportFragmentManager();
        q fragmentTransaction = new d.m.a.a_2(supportFragmentManager);
        fragmentTransaction.a(R.id.activity_test_container, new TestFragment());
        fragmentTransaction.a();
    }

}
