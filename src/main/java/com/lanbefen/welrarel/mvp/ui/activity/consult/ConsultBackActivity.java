package com.lanbefen.welrarel.mvp.ui.activity.consult;

import android.widget.TextView;

import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultBackFragment;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.EmptyViewConfig;

/**
 * Screen content comes only from createFragment. getLayoutId returns 0, and no presenter or
 * empty-view listener is created.
 */
public class ConsultBackActivity extends BaseActivity {

    @Override
    public void init() {
        TextView titleView = titleBar.titleView;
        if (titleView != null) {
            titleView.setText("咨询");
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseModel createFragment() {
        return new ConsultBackFragment();
    }

    @Override
    public EmptyViewConfig createListener() {
        return null;
    }

    @Override
    public BasePresenter createModel() {
        return null;
    }
}
