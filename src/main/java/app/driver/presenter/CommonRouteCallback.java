/*
 * Reacts to a saved common route for a CommonRoutePresenter. While the view is attached, it shows
 * the server message first. Then, on code 20000, it broadcasts the route-list event and tells the
 * view the route was saved.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import org.greenrobot.eventbus.EventBus;
import app.account.EventType;
import app.common.base.event.EventMessage;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class CommonRouteCallback implements ApiCallback {

    public final CommonRoutePresenter presenter;

    public CommonRouteCallback(CommonRoutePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (presenter.view != null) {
            // The message is shown for every reply, success included, before the code is checked.
            presenter.view.showError(response.getMsg());
            if (response.getCode() == 20000) {
                // event code for EventType.EVENT_COMMON_ROUTE_LIST
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_COMMON_ROUTE_LIST.ordinal(), null, null));
                // The event is posted before onRouteSaved, so list subscribers are notified ahead
                // of the view's own handling.
                presenter.view.onRouteSaved();
            }
        }
    }

    @Override
    public void onError(ApiError error) {
        if (presenter.view != null) {
            presenter.view.showError(error.message);
        }
    }

}
