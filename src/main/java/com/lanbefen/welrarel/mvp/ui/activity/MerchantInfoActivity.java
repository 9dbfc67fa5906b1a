/*
 * Abstract base for activities that need the merchant's business info. initViews creates the
 * shared PagedRequest, and loadMerchantInfo uses it to fetch the data. A response with code 20000
 * is parsed into a BusinessMerchantInfo; any other code gives null. The result is handed to an
 * optional ResultCallback.
 */
package com.lanbefen.welrarel.mvp.ui.activity;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.ui.base.BasePresenter;
import app.ui.base.BaseView;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.network.request.PagedRequest;
import app.util.StringUtils;

public abstract class MerchantInfoActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    /**
     * Null until initViews runs, so loadMerchantInfo needs initViews to have been called first.
     */
    public PagedRequest loader;

    @Override
    public void initViews() {
        loader = new PagedRequest();
    }

    /**
     * Loads the merchant info and passes it to the callback, or null when the response is not successful.
     */
    public void loadMerchantInfo(ResultCallback callback) {
        loader.fetch(this, true, bindToLifecycle(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse result = (CommonResponse) data;
                BusinessMerchantInfo info = result.getCode() == 20000 ? StringUtils.parseData(result, BusinessMerchantInfo.class) : null;
                if (callback != null) {
                    callback.onResult(info);
                }
            }

            // Errors are not passed on: the callback only ever runs from onSuccess.
            @Override
            public void onError(ApiError apiError) {

            }
        });
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }

}
