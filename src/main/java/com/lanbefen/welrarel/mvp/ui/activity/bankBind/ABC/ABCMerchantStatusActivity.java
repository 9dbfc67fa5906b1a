/*
 * Shows the signing status of one merchant. It inherits the merchant id resolution and the info
 * query from ABCQueryMerchantInfoActivity and only renders the result. Its right-hand title action
 * opens ABCMerchantStatusChangeActivity for the same merchant.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

public class ABCMerchantStatusActivity extends ABCQueryMerchantInfoActivity {

    @BindView(R.id.activity_merchant_status_statusTextView)
    public TextView mStatusTextView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_status_abc;
    }

    @Override
    public String getTitleText() {
        return "签约状态";
    }

    @Override
    public String getRightText() {
        return "解约";
    }

    @Override
    public void showMerchantInfo(ABCMerchantInfo merchantInfo) {
        // A null result leaves the previous text on screen.
        if (merchantInfo == null) {
            return;
        }
        mStatusTextView.setText(merchantInfo.statusMessage);
    }

    @Override
    public void onRightTextClick() {
        Bundle bundle = new Bundle();
        // merchantId may have come from the extras or from the fallback lookup in the base class.
        bundle.putString("merchantId", merchantId);
        openActivity(ABCMerchantStatusChangeActivity.class, bundle);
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

}
