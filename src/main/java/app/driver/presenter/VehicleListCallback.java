/*
 * Fills a paged vehicle list for GoodsPresenter's view, skipping the view while it is null. Code
 * 20000 sets the current page and page count, then shows the records or the empty state. Other
 * codes and errors show a message and stop the refresh, which the success path here does not call.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleData;
import com.lanbefen.welrarel.mvp.model.enty.vehicle.VehicleInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class VehicleListCallback implements ApiCallback {
    public final GoodsPresenter presenter;

    public VehicleListCallback(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<VehicleData> response = (CommonResponse<VehicleData>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                VehicleData data = response.getData();
                presenter.view.setPageInfo(data.current, data.pages);
                List<VehicleInfo> list = data.records;
                // A records list that is null or has no entries shows the empty state.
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
