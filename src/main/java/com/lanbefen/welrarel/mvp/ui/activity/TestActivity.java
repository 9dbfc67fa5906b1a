/*
 * Simple screen that hosts a TestFragment in activity_test_container and has a button that opens
 * LoginActivity. initViews looks up the text view, wires the button and adds the fragment. The
 * container check keeps a recreated activity from stacking a second fragment on top of the one the
 * fragment manager restored.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.fragment.TestFragment;

import androidx.fragment.app.FragmentTransaction;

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
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // Looked up by hand with findViewById; this class has no view binding.
        textView = (TextView) findViewById(R.id.activity_test_textView);

        findViewById(R.id.clickButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens LoginActivity on top of this one; this screen is not finished.
                openActivity(LoginActivity.class);
            }
        });

        // A new TestFragment is created for activity_test_container when none is there yet.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_test_container) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activity_test_container, new TestFragment());
            fragmentTransaction.commit();
        }

    }

}
