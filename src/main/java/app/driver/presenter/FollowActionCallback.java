/*
 * Reports the outcome of a follow action on GoodsPresenter's view. Code 20000 calls
 * onFollowActionSuccess, any other code or a request error shows a message, and nothing happens
 * once the view is null.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class FollowActionCallback implements ApiCallback {
    public final GoodsPresenter presenter;

    public FollowActionCallback(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                presenter.view.onFollowActionSuccess();
            } else {
                presenter.view.showMessage(response.getMsg());
            }
        }
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.view != null) {
            presenter.view.showMessage(apiError.message);
        }
    }
}
