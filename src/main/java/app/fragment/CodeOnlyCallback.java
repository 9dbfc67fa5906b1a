package app.fragment;

import com.fgs.common.CommonResponse;

import app.base.callback.ApiCallback;
import app.base.callback.ApiResult.ApiError;

/**
 * The fragment passed in is not stored, so this callback keeps no reference to it.
 */
public class CodeOnlyCallback implements ApiCallback {

    public CodeOnlyCallback(OrderListFragment fragment) {
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        int httpCode = response.getCode();
    }

    @Override
    public void onFailure(ApiError error) {

    }
}
