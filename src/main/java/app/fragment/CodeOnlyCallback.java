/*
 * Handles a request whose reply needs no processing: onSuccess casts the result to CommonResponse
 * and reads its code with no further action, and onError does nothing.
 */
package app.fragment;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class CodeOnlyCallback implements ApiCallback {

    public CodeOnlyCallback(OrderListFragment fragment) {
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        int httpCode = response.getCode();
    }

    @Override
    public void onError(ApiError error) {

    }
}
