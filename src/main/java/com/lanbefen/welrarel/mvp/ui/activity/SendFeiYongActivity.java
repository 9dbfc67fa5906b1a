/*
 * Shows a fee entry screen with three input rows and keeps the dispatch number it was started
 * with. Submission and cancel are wired in its view binding.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.fgs.common.widget.itemView.InputItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class SendFeiYongActivity extends BaseActivity {
    @BindView(R.id.iptv_zhuangche_money)
    public InputItemView iptv_zhuangche_money;

    @BindView(R.id.iptv_zc_price)
    public InputItemView iptv_zc_price;//转车费
    @BindView(R.id.iptv_cc_price)
    public InputItemView iptv_cc_price;//窜车费


    /**
     * Read once in initViews and sent with the fees when the user confirms.
     */
    public String dispatchno;//调度编号

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_feiyong;
    }

    @Override
    public void initViews() {
        TextView titleTextView = titleBar.titleTextView;
        if (titleTextView != null) {
            titleTextView.setText("填写费用");
        }
        // The launching intent must carry extras. getExtras() returns null without them, and this
        // line then throws.
        dispatchno = getIntent().getExtras().getString("dispatchno");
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
}
