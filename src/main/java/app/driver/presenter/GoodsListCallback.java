/*
 * Feeds a goods page reply into ListPresenter's view, casting it to DataListView, so that view
 * must implement that interface. A failure code or a transport error shows the message and stops
 * the refresh. Success sets paging from current and pages, then shows the records or the empty
 * state.
 */
package app.driver.presenter;

import app.ui.base.DataListView;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsDataList;
import com.lanbefen.welrarel.mvp.model.enty.goods.GoodsInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

import java.util.List;

public class GoodsListCallback implements ApiCallback {

	public final ListPresenter presenter;

	public GoodsListCallback(ListPresenter listPresenter) {
		presenter = listPresenter;
	}

	@Override
	public void onSuccess(Object params) {
		CommonResponse response = (CommonResponse) params;
		if (null == presenter.view) {
			return;
		}
		if (response.getCode() != 20000) {
			presenter.view.showMessage(response.getMsg());
			((DataListView) presenter.view).stopRefresh();
			return;
		}
		// getData() is cast and read with no null check, so a success reply must carry a
		// GoodsDataList.
		GoodsDataList goodsDataList = (GoodsDataList) response.getData();
		((DataListView) presenter.view).setPageInfo(goodsDataList.current,
				goodsDataList.pages);

		List<GoodsInfo> goodsInfos = goodsDataList.records;
		if (goodsInfos != null && goodsInfos.size() > 0) {
			((DataListView) presenter.view).showList(goodsInfos);
		} else {
			((DataListView) presenter.view).showEmpty();
		}
	}

	@Override
	public void onError(ApiError error) {
		if (null != presenter.view) {
			presenter.view.showMessage(error.message);
			((DataListView) presenter.view).stopRefresh();
		}
	}
}
