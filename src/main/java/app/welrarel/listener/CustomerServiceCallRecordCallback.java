/*
 * Receives the reply to an API call made for CustomerServiceActivity; onSuccess reads the response
 * code, but neither outcome changes any state.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.CustomerServiceActivity;

public class CustomerServiceCallRecordCallback implements ApiCallback {

    private final CustomerServiceActivity activity;

    public CustomerServiceCallRecordCallback(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result must be a CommonResponse, or this cast throws ClassCastException.
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
