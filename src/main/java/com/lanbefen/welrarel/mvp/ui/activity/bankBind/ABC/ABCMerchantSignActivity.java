/*
 * Lets the user finish signing a merchant up by entering an SMS verification code. initViews reads
 * merchantId and accountNumber from the launching intent's extras. The click handlers in
 * ABCMerchantSignActivity_ViewBinding then use them to build the send-code and verify requests,
 * which go through the MerchantPresenter that createPresenter supplies. The TokenView methods
 * handle the outcome: saveCredentials moves on to ABCMerchantStatusActivity, and clearCredentials
 * closes this screen together with ABCMerchantInActivity.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.os.Bundle;

import butterknife.BindView;

import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.common.account.AccountManager;
import app.android.util.AndroidUtils;
import app.driver.contract.TokenView;
import app.driver.presenter.MerchantPresenter;

public class ABCMerchantSignActivity extends BaseActivity implements TokenView {

    @BindView(R.id.activity_merchant_sign_codeEditText)
    public ClearEditText mAuthCodeEditText;

    /**
     * Both fields stay null when the intent has no extras, and the request maps then carry null
     * values.
     */
    public String merchantId;
    public String accountNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_sign_abc;
    }

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null)
            titleBar.titleTextView.setText("商户签约");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            merchantId = bundle.getString("merchantId");
            accountNumber = bundle.getString("accountNumber");
        }
    }

    @Override
    public void saveCredentials(String userName, String token) {
        Bundle bundle = new Bundle();
        bundle.putString("merchantId", merchantId);
        openActivity(ABCMerchantStatusActivity.class, bundle);
    }

    @Override
    public void clearCredentials() {
        AndroidUtils.logInfo("", "finish");
        AccountManager.getInstance().finishActivity(ABCMerchantInActivity.class);
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return new MerchantPresenter(this);
    }

    @Override
    public BaseFragment createFragment() {
        return null;
    }

    @Override
    public BaseView createView() {
        return this;
    }
}
