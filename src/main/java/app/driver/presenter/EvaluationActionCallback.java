package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * Reports an action result to a FollowPresenter's view. onActionSuccess runs only on code 20000;
 * any other code, or an error, shows a message instead.
 */
public class EvaluationActionCallback implements ApiCallback {
    public final FollowPresenter presenter;

    public EvaluationActionCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<Object> response = (CommonResponse<Object>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                presenter.view.showPickerLoading();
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
