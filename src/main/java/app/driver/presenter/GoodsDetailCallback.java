/*
 * Shows one goods record fetched for ConsignmentPresenter, or the goods empty state, and ends the
 * refresh on every path. Unlike the list callbacks it reads presenter.view without a null check,
 * so the view must still be attached when the reply arrives.
 */
package app.driver.presenter;

import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class GoodsDetailCallback implements ApiCallback {
    public final ConsignmentPresenter presenter;

    public GoodsDetailCallback(ConsignmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<GoodsInfo> response = (CommonResponse<GoodsInfo>) o;
        if (response.getCode() == 20000) {
            GoodsInfo info = response.getData();
            // A missing record, or one whose bill number is null or empty, counts as no goods.
            if (info != null && !TextUtils.isEmpty(info.billno)) {
                presenter.view.showGoods(info);
                presenter.view.stopRefresh();
            } else {
                presenter.view.showGoodsEmpty();
                presenter.view.stopRefresh();
            }
        } else {
            //返回错误信息
            presenter.view.showMessage(response.getMsg());
            presenter.view.stopRefresh();
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // Here the refresh stops before the message is shown.
        presenter.view.stopRefresh();
        presenter.view.showMessage(apiError.message);
    }
}
