/*
 * Fills a ConsultPresenter's view with one page of consultation records. On code 20000 it passes
 * the current and pages fields, then shows the list or the empty state. On any other code or a
 * network error it shows the message and stops the refresh indicator.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultData;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import java.util.List;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ConsultListCallback implements ApiCallback {

	public final ConsultPresenter presenter;

	public ConsultListCallback(ConsultPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o) {
		CommonResponse response = (CommonResponse) o;
		if (presenter.view != null) {
			if (response.getCode() == 20000) {
				// The data is cast, not parsed, so it must already be a ConsultData. stopRefresh
				// is called only on the failure paths.
				ConsultData data = (ConsultData) response.getData();
				int pageNo = data.current;
				int nextPage = data.pages;
				presenter.view.setPageInfo(pageNo, nextPage);
				List<ConsultInfo> items = data.records;
				if (items != null && items.size() > 0) {
					presenter.view.showList(items);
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
	public void onError(ApiError error) {
		if (presenter.view != null) {
			presenter.view.showMessage(error.message);
			presenter.view.stopRefresh();
		}
	}

}
