/*
 * Shows notice records on a NoticePresenter's view. A success with non-empty records shows the
 * list. A null data object, null records or an empty list all show the empty state.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeData;
import com.lanbefen.welrarel.mvp.model.enty.notice.NoticeInfo;

import java.util.List;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class NoticeListCallback implements ApiCallback
{

	public final NoticePresenter presenter;

	public NoticeListCallback(NoticePresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o)
	{
		CommonResponse response = (CommonResponse) o;
		if (presenter.view != null)
		{
			if (response.getCode() == 20000)
			{
				NoticeData data = (NoticeData) response.getData();
				if (data != null)
				{
					List<NoticeInfo> items = data.records;
					if (items != null && items.size() > 0)
					{
						presenter.view.showList(items);
					}
					else
					{
						presenter.view.showEmpty();
					}
				}
				else
				{
					presenter.view.showEmpty();
				}
			}
			else
			{
				// A non-success code only shows the message, while a network error also stops the
				// refresh.
				presenter.view.showMessage(response.getMsg());
			}
		}
	}

	@Override
	public void onError(ApiError error)
	{
		if (presenter.view != null)
		{
			presenter.view.showMessage(error.message);
			presenter.view.stopRefresh();
		}
	}

}
