/*
 * Hosts a ConsultBackFragment under the consult title. It hands the fragment this activity's
 * intent extras unchanged as its arguments, so whatever the launcher put in the intent is what the
 * fragment reads.
 */
package com.lanbefen.welrarel.mvp.ui.activity.consult;

import android.widget.TextView;

import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultBackFragment;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class ConsultBackActivity extends BaseActivity {

    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("咨询");
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseFragment createFragment() {
        ConsultBackFragment fragment = new ConsultBackFragment();
        // getExtras() may return null, in which case the fragment gets no arguments.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
