/*
 * Issues the driver's common-route requests through a PlainRequest and sends the replies to the
 * UploadView inherited from UploadPresenter. loadRoutes fetches a page of routes, reports the page
 * fields, then shows either the list or the empty state. updateRouteStatus changes a route's
 * status and, on success, posts the route-list event so listeners can react. Both bind the request
 * to the view's lifecycle and check the view again when a reply arrives, since it may have been
 * detached in the meantime.
 */
package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteData;
import com.lanbefen.welrarel.mvp.model.enty.commonRoute.CommonRouteInfo;

import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.driver.contract.UploadPresenter;
import app.driver.contract.UploadView;
import org.greenrobot.eventbus.EventBus;
import app.account.EventType;
import app.common.base.event.EventMessage;
import app.net.RetrofitManager;
import app.network.request.PlainRequest;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class CommonRoutePresenter extends UploadPresenter {

    /**
     * Shared request helper used by both calls; it is created once in the constructor.
     */
    public PlainRequest<CommonResponse> model;

    public CommonRoutePresenter() {
        model = new PlainRequest<>();
    }

    @Override
    public void loadRoutes(Context context, Map<String, String> params, boolean loading) {
        // The view is read at call time to obtain bindToLifecycle(); the callbacks below read
        // this.view again instead of using this local.
        UploadView view = this.view;
        model.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverRouteslist(params), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse response = (CommonResponse) o;
                if (CommonRoutePresenter.this.view != null) {
                    if (response.getCode() == 20000) {
                        // Code 20000 marks success. The data is cast directly, so the request
                        // layer must already have deserialized it as CommonRouteData.
                        CommonRouteData entity = (CommonRouteData) response.getData();
                        int pageNo = entity.current;
                        int nextPage = entity.pages;
                        // The page fields reach the view before the records, so the view has the
                        // page state even when the page is empty.
                        CommonRoutePresenter.this.view.onPageChanged(pageNo, nextPage);
                        List<CommonRouteInfo> items = entity.records;
                        // A null records list and a zero-length one both count as empty.
                        if (items != null && items.size() > 0) {
                            CommonRoutePresenter.this.view.showRouteList(items);
                        } else {
                            CommonRoutePresenter.this.view.showRouteEmpty();
                        }
                    } else {
                        CommonRoutePresenter.this.view.showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (CommonRoutePresenter.this.view != null) {
                    CommonRoutePresenter.this.view.showError(error.message);
                    // Only this error path hides the loading indicator.
                    CommonRoutePresenter.this.view.hideLoading();
                }
            }
        }, view.bindToLifecycle(), loading, true);
    }

    @Override
    public void updateRouteStatus(Context context, Map<String, String> params, boolean loading) {
        UploadView view = this.view;
        model.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).driverRoutesStatus(params), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse response = (CommonResponse) o;
                if (CommonRoutePresenter.this.view != null) {
                    // On success the view is not called directly; the posted event carries the
                    // change.
                    if (response.getCode() == 20000) {
                        // event code for EventType.EVENT_COMMON_ROUTE_LIST
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_COMMON_ROUTE_LIST.ordinal(), null, null));
                    } else {
                        CommonRoutePresenter.this.view.showError(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (CommonRoutePresenter.this.view != null) {
                    CommonRoutePresenter.this.view.showError(error.message);
                }
            }
        }, view.bindToLifecycle(), loading, true);
    }

}
