/*
 * Lets the user terminate a merchant's signing in three steps. The user first picks a status in a
 * dialog, and the commit button in the view binding then queries the sub-account balance. The
 * balance arrives as saveCredentials' first argument, which either refuses with a toast or sends
 * the status update with merchantId and updateFlag. clearCredentials then closes the bank card and
 * status screens along with this one.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.fgs.common.widget.itemView.SettingItemView;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import app.ui.base.BaseFragment;
import app.ui.base.BasePresenter;
import app.ui.base.RequestHelper;
import app.ui.base.BaseView;
import app.ui.dialog.SelectDialog;
import app.common.account.AccountManager;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.contract.TokenView;
import app.driver.presenter.MerchantStatusUpdateCallback;
import app.driver.presenter.MerchantPresenter;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ABCMerchantStatusChangeActivity extends BaseActivity implements TokenView {

    @BindView(R.id.activity_merchant_status_change_statusSettingItemView)
    public SettingItemView mStatusSettingItemView;

    /**
     * Built by the view binding on the first status click and reused afterwards.
     */
    public SelectDialog statusDialog;
    /**
     * Must be non-empty before commit proceeds; it is sent as UpdateFlag in the status update.
     */
    public String updateFlag;
    public String merchantId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_status_change_abc;
    }

    @Override
    public void initViews() {
        if (titleBar.titleTextView != null)
            titleBar.titleTextView.setText("解约");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !bundle.isEmpty()) {
            merchantId = bundle.getString("merchantId");
        }
    }

    @Override
    public void saveCredentials(String userName, String token) {
        // The first value carries the account balance; unsigning is refused while it is positive.
        double balance = 0;
        // Worked cases: "12.50" parses to 12.5 and is refused, while "0", an empty value or
        // unparsable text such as "n/a" all leave 0 and let the update go ahead.
        if (!TextUtils.isEmpty(userName)) {
            try {
                balance = Double.parseDouble(userName);
            } catch (Exception e) {
                balance = 0;
            }
        }
        if (balance > 0) {
            AndroidUtils.showToast("该账户尚有余额未提现，不能解约");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("SubMerId", merchantId);
            params.put("UpdateFlag", updateFlag);
            // Uses the same request shape as the balance check: the presenter's RequestHelper,
            // context and lifecycle binding, with MerchantStatusUpdateCallback handling the reply.
            MerchantPresenter merchantPresenter = (MerchantPresenter) presenter;
            RequestHelper requestHelper = merchantPresenter.model;
            Context context = merchantPresenter.context;
            ObservableTransformer lifecycle = merchantPresenter.view.bindToLifecycle();
            MerchantStatusUpdateCallback callback = new MerchantStatusUpdateCallback(merchantPresenter);
            requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).UpdateSubMerchantStatus(requestHelper.buildBody(params)), callback, lifecycle, true, true);
        }
    }

    @Override
    public void clearCredentials() {
        AccountManager.getInstance().finishActivity(BankCardInfoActivity.class);
        AccountManager.getInstance().finishActivity(ABCMerchantStatusActivity.class);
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
