/*
 * Connects the signing screen's views to behaviour: it fills the code field and attaches debounced
 * click handlers to the send-code text and the commit button. Each handler reads merchantId and
 * accountNumber from the activity and builds a parameter map. It then sends the map through the
 * presenter's RequestHelper, with a callback object built from the presenter. unbind reverses the
 * wiring and may be called only once.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanbefen.welrarel.R;
import com.xuexiang.xui.widget.edittext.ClearEditText;

import app.ui.base.RequestHelper;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.presenter.ConfirmCallback;
import app.driver.presenter.MerchantPresenter;
import app.driver.presenter.SubmitCallback;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

public class ABCMerchantSignActivity_ViewBinding implements Unbinder {
    public ABCMerchantSignActivity target;

    public View viewAuthCode;
    public View viewCommit;

    public ABCMerchantSignActivity_ViewBinding(final ABCMerchantSignActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the inflated layout, so these
        // ids must stay in the screen's layout.
        target.mAuthCodeEditText = Utils.findRequiredViewAsType(source, R.id.activity_merchant_sign_codeEditText, "field 'mAuthCodeEditText'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.activity_merchant_sign_authCodeTextView, "method 'authCode'");
        viewAuthCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                // The send-code endpoint takes the keys SubMerId and SubMerchantAccNo, while the
                // verify request below uses different key names for the same values.
                params.put("SubMerId", target.merchantId);
                params.put("SubMerchantAccNo", target.accountNumber);
                // The cast holds only because the activity's createPresenter returns a
                // MerchantPresenter; bindToLifecycle ties the request to the view's lifecycle.
                MerchantPresenter merchantPresenter = (MerchantPresenter) target.presenter;
                RequestHelper requestHelper = merchantPresenter.model;
                Context context = merchantPresenter.context;
                ObservableTransformer lifecycle = merchantPresenter.view.bindToLifecycle();
                ConfirmCallback callback = new ConfirmCallback(merchantPresenter);
                requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).SendMobileMessageForSubMer(requestHelper.buildBody(params)), callback, lifecycle, true, true);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_merchant_sign_commitButton, "method 'commit'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String authCode = target.mAuthCodeEditText.getText().toString();
                // An empty code stops here with a toast and sends nothing, so a blank verification
                // code never reaches the server.
                if (TextUtils.isEmpty(authCode)) {
                    AndroidUtils.showToast("验证码不能为空");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("SubMerchantNo", target.merchantId);
                params.put("VerificationCode", authCode);
                params.put("Account", target.accountNumber);
                MerchantPresenter merchantPresenter = (MerchantPresenter) target.presenter;
                RequestHelper requestHelper = merchantPresenter.model;
                Context context = merchantPresenter.context;
                ObservableTransformer lifecycle = merchantPresenter.view.bindToLifecycle();
                // The verify reply goes to a different callback type than the send-code path uses.
                SubmitCallback callback = new SubmitCallback(merchantPresenter);
                requestHelper.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).VerifyMessageCodeAndRandomAmount(requestHelper.buildBody(params)), callback, lifecycle, true, true);
            }
        });
    }

    @Override
    public void unbind() {
        ABCMerchantSignActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared first, so any
        // later call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthCodeEditText = null;

        // Removing the listeners drops the views' hold on the anonymous handlers, which captured
        // the activity as target.
        viewAuthCode.setOnClickListener(null);
        viewAuthCode = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
