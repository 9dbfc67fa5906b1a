package com.lanbefen.welrarel.mvp.ui.activity;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.base.BaseActivity;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import core.common.base.BasePresenter;
import core.common.base.EmptyViewConfig;
import core.common.base.callback.ApiCallback;
import core.common.base.callback.ErrorHandler;
import app.network.request.PagedRequest;
import core.helper.data.util.StringUtils;

public abstract class MerchantInfoActivity<V extends EmptyViewConfig, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    public PagedRequest loader;

    @Override
    public void initView() {
        loader = new PagedRequest();
    }

    /**
     * Loads the merchant info and passes it to the callback, or null when the response is not successful.
     */
    public void loadMerchantInfo(ResultCallback callback) {
        // The callback runs only from onSuccess. onError is empty, so a failed request never
        // reaches the callback.
        loader.fetch(this, true, getLoadingDialog(), new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                CommonResponse result = (CommonResponse) data;
                // Only response code 20000 is converted to BusinessMerchantInfo. Any other code
                // passes null to the callback.
                BusinessMerchantInfo info = result.getCode() == 20000 ? (BusinessMerchantInfo) StringUtils.convertData(result, BusinessMerchantInfo.class) : null;
                if (callback != null) {
                    callback.onResult(info);
                }
            }

            @Override
            public void onError(ErrorHandler.ApiError apiError) {

            }
        });
    }

    /**
     * The type parameter is not checked here; on success the value passed is a
     * BusinessMerchantInfo or null.
     */
    public interface ResultCallback<T> {
        void onResult(T data);
    }

}
