/*
 * Shows a single goods record looked up for ConsignmentPresenter, reading it from the paged
 * records list in the reply. Code 20000 with records shows the first one, and with none it shows
 * the goods empty state; other codes and errors show a message. Nothing reaches the view once it
 * is null.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsDataList;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class GoodsByBillnoCallback implements ApiCallback {
    public final ConsignmentPresenter presenter;

    public GoodsByBillnoCallback(ConsignmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<GoodsDataList> response = (CommonResponse<GoodsDataList>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                List<GoodsInfo> list = response.getData().records;
                // stopRefresh is called on every path, so the loading state always ends once the
                // view is attached.
                if (list != null && list.size() > 0) {
                    // Only the first record is shown: a reply with three records displays
                    // records.get(0) and ignores the other two.
                    GoodsInfo info = list.get(0);
                    presenter.view.showGoods(info);
                    presenter.view.stopRefresh();
                } else {
                    presenter.view.showGoodsEmpty();
                    presenter.view.stopRefresh();
                }
            } else {
                presenter.view.showMessage(response.getMsg());
                presenter.view.stopRefresh();
            }
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // Errors follow the same message-then-stopRefresh order as a failed code.
        if (presenter.view != null) {
            presenter.view.showMessage(apiError.message);
            presenter.view.stopRefresh();
        }
    }
}
