/*
 * Fills a paged evaluation list from the server reply, touching the view only while it is
 * non-null. On code 20000 it sets the current page and page count first, then shows either the
 * records or the empty state. Other codes and errors show a message and stop the refresh, a call
 * the success path here does not make.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationData;
import com.lanbefen.welrarel.mvp.model.enty.evaluation.EvaluationInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class EvaluationListCallback implements ApiCallback {
    public final EvaluationPresenter presenter;

    public EvaluationListCallback(EvaluationPresenter presenter) { this.presenter = presenter; }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<EvaluationData> response = (CommonResponse<EvaluationData>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                EvaluationData data = response.getData();
                presenter.view.setPageInfo(data.current, data.pages);
                List<EvaluationInfo> list = data.records;
                // A null list and an empty list both lead to showEmpty.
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
