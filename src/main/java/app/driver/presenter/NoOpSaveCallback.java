/*
 * Discards every reply: the presenter argument is not kept, onSuccess only casts the reply to
 * CommonResponse and reads its code, and onError is empty.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class NoOpSaveCallback implements ApiCallback {

    public NoOpSaveCallback(ConsignmentPresenter presenter) { }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        response.getCode();
    }

    @Override
    public void onError(ApiError apiError) {

    }
}
