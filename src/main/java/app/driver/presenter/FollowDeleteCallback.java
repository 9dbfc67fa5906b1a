package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * Handles the reply to deleting a follow entry: on code 20000 the view reloads its list;
 * any other code, or an error, shows a message instead.
 */
public class FollowDeleteCallback implements ApiCallback {
    public final FollowPresenter presenter;

    public FollowDeleteCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                presenter.view.onFollowDeleted();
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
