/*
 * Fills a paged follow list from the server reply, touching the view only while it is non-null. On
 * code 20000 it sets the current page and page count before showing the records or the empty
 * state. Other codes and errors show a message and stop the refresh, which the success path here
 * does not call.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowData;
import com.lanbefen.welrarel.mvp.model.enty.follow.FollowInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class FollowListCallback implements ApiCallback {
    public final FollowPresenter presenter;

    public FollowListCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse<FollowData> response = (CommonResponse<FollowData>) o;
        if (presenter.view != null) {
            if (response.getCode() == 20000) {
                FollowData data = response.getData();
                presenter.view.setPageInfo(data.current, data.pages);
                List<FollowInfo> list = data.records;
                // Both a null and an empty records list end in showEmpty.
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
