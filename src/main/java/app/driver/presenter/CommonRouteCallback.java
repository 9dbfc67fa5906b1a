package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.event.EventBus;
import app.event.EventMessage;
import app.net.callback.ApiCallback;
import app.net.callback.ApiResult;

public class CommonRouteCallback implements ApiCallback {

    public final CommonRoutePresenter presenter;

    public CommonRouteCallback(CommonRoutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (presenter.view != null) {
            presenter.view.showError(response.getMsg());
            if (response.getCode() == 20000) {
                // event code for EventType.EVENT_COMMON_ROUTE_LIST
                EventBus.getDefault().post(new EventMessage(9, null, null));
                presenter.view.finish();
            }
        }
    }

    @Override
    public void onFailure(ApiResult.ApiError error) {
        if (presenter.view != null) {
            presenter.view.showError(error.message);
        }
    }

}
