/*
 * Fills a paged order list and, for two order types, a tab count. The type is fixed at
 * construction and selects the tab; the current page and page count are set before the records or
 * the empty state are shown. Failed codes and errors show a message and stop the refresh, and a
 * null view gets nothing.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderData;
import com.lanbefen.welrarel.mvp.model.enty.order.OrderInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class OrderListCallback implements ApiCallback {
    public final OrderListPresenter presenter;
    public final int type;

    public OrderListCallback(OrderListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<OrderData> response = (CommonResponse<OrderData>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                OrderData data = response.getData();
                presenter.view.setPageInfo(data.current, data.pages);
                List<OrderInfo> list = data.records;
                // report the total for the tab that matches the requested type
                if (type == 3) {
                    presenter.view.showTabCount(0, data.total);
                } else if (type == 7) {
                    presenter.view.showTabCount(1, data.total);
                }

                if (list != null && list.size() > 0) {
                    presenter.view.showList(list);
                } else {
                    presenter.view.showEmpty();
                }
            } else {
                presenter.view.showMessage(response.getMsg());
                presenter.view.stopRefresh();
            }
        }
    }

    @Override
    public void onError(ApiError apiError) {
        if (presenter.view != null) {
            presenter.view.showMessage(apiError.message);
            presenter.view.stopRefresh();
        }
    }
}
