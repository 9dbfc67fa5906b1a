/*
 * Ignores its presenter and every reply: onSuccess only casts the reply to CommonResponse and
 * reads the code, and onError does nothing.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class NoOpCallback implements ApiCallback {

    public NoOpCallback(ConsignmentPresenter presenter) { }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        response.getCode();
    }

    @Override
    public void onError(ApiError apiError) { }
}
