/*
 * Hosts a ConsultByIdFragment for the consult whose id arrives in the intent extras under "id",
 * which is how ConsultListActivity opens it on item click.
 */
package com.lanbefen.welrarel.mvp.ui.activity.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanbefen.welrarel.base.BaseActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.order.callback.consult.ConsultByIdFragment;

public class ConsultDetailActivity extends BaseActivity {
    @Override
    public void initViews() {
        TextView titleView = titleBar.titleTextView;
        if (titleView != null) {
            titleView.setText("咨询详情");
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseFragment createFragment() {
        // The fragment is built only when the extras exist, are non-empty and hold a non-empty
        // "id"; otherwise null is returned. The "consultInfo" parcelable that the list also sends
        // is not read here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            String id = bundle.getString("id");
            if (!TextUtils.isEmpty(id)) {
                return new ConsultByIdFragment(id);
            }
        }
        return null;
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
