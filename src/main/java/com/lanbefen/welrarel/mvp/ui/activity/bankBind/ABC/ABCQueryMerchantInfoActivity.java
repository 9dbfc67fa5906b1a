/*
 * Base for ABC merchant screens that show merchant info: it resolves the merchant id, queries the
 * merchant record and passes a successful result to showMerchantInfo. The id comes from the intent
 * extras. If it is absent or empty, the inherited loadMerchantInfo is called instead, and its
 * result supplies subMerId before the query runs.
 */
package com.lanbefen.welrarel.mvp.ui.activity.bankBind.ABC;

import android.os.Bundle;
import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MerchantInfoActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.network.request.PagedListRequest;
import app.util.StringUtils;

import java.util.HashMap;

public abstract class ABCQueryMerchantInfoActivity extends MerchantInfoActivity {

    public String merchantId;

    /**
     * Request helper for the info query; it must exist before queryMerchantInfo is called.
     */
    public PagedListRequest merchantInfoPresenter;

    @Override
    public void initViews() {
        super.initViews();

        Bundle bundle = getIntent().getExtras();
        // Created before either branch below, so both the immediate query and the deferred one
        // find it.
        merchantInfoPresenter = new PagedListRequest<>();
        if (bundle != null && !bundle.isEmpty()) {
            merchantId = bundle.getString("merchantId");
        }
        if (TextUtils.isEmpty(merchantId)) {
            loadMerchantInfo(new ResultCallback() {
                @Override
                public void onResult(Object data) {
                    ABCMerchantInfo merchantInfo = (ABCMerchantInfo) data;
                    // The cast assumes loadMerchantInfo delivers an ABCMerchantInfo.
                    merchantId = merchantInfo.subMerId;
                    queryMerchantInfo();
                }
            });
        } else {
            queryMerchantInfo();
        }
    }

    /**
     * Declared final, so subclasses cannot change the query and only render its result.
     */
    public final void queryMerchantInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("SubMerId", merchantId);
        merchantInfoPresenter.request(this, RetrofitManager.getInstance().retrofit.create(ApiService.class).QrySubMerchantInfo(merchantInfoPresenter.buildBody(params)), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse response = (CommonResponse) data;
                // Only code 20000 updates the screen. Other codes show the server message as a toast;
                // only request errors reach onFailure.
                if (response.getCode() == 20000) {
                    // A payload that parses to null is ignored, with no toast.
                    ABCMerchantInfo merchantInfo = StringUtils.parseData(response, ABCMerchantInfo.class);
                    if (merchantInfo != null) {
                        showMerchantInfo(merchantInfo);
                    }
                } else {
                    AndroidUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onError(ApiError error) {
                // Request errors show their message as a toast, and the screen keeps its previous
                // content.
                AndroidUtils.showToast(error.message);
            }
        }, bindToLifecycle(), true, true);
    }

    public abstract void showMerchantInfo(ABCMerchantInfo merchantInfo);
}
