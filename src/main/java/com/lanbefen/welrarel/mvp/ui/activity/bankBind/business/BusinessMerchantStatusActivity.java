/*
 * Shows the signing status. It reuses ABCQueryMerchantInfoActivity with its own layout and title,
 * writes the statusMessage of any merchant info it receives into mStatusTextView, and adds a
 * right-side title action that opens ABCMerchantStatusChangeActivity. It returns null for its
 * fragment, presenter and view.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.business;

import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCMerchantStatusChangeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC.ABCQueryMerchantInfoActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class BusinessMerchantStatusActivity extends ABCQueryMerchantInfoActivity {

    @BindView(R.id.activity_merchant_status_statusTextView)
    public TextView mStatusTextView;

    @Override
    public String getTitleText() {
        return "签约状态";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_status_abc;
    }

    @Override
    public String getRightText() {
        return "解约";
    }

    @Override
    public void showMerchantInfo(ABCMerchantInfo merchantInfo) {
        // A null result returns early and leaves the status text as the layout sets it.
        if (merchantInfo == null) return;
        mStatusTextView.setText(merchantInfo.statusMessage);
    }

    @Override
    public void onRightTextClick() {
        openActivity(ABCMerchantStatusChangeActivity.class);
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
