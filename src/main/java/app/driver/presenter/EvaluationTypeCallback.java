/*
 * Loads one dictionary of evaluation types and hands it to the view tagged with the typeId given
 * at construction, so one class can serve several dictionary requests.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import java.util.List;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class EvaluationTypeCallback implements ApiCallback
{

	public final EvaluationPresenter presenter;

	public final int typeId;

	public EvaluationTypeCallback(EvaluationPresenter presenter, int typeId)
	{
		this.presenter = presenter;
		this.typeId = typeId;
	}

	@Override
	public void onSuccess(Object o)
	{
		CommonResponse response = (CommonResponse) o;
		if (presenter.view != null)
		{
			if (response.getCode() == 20000)
			{
				// The data is cast to a raw List. A null or empty list only writes a log line
				// saying the evaluation type data is empty, and the view receives nothing.
				List items = (List) response.getData();
				if (items != null && items.size() > 0)
				{
					presenter.view.showDictionary(typeId, items);
				}
				else
				{
					AndroidUtils.logLongInfo("", "获取的评价类型数据为空");
				}
			}
			else
			{
				presenter.view.showError(response.getMsg());
			}
		}
	}

	@Override
	public void onError(ApiError error)
	{
		if (presenter.view != null)
		{
			presenter.view.showError(error.message);
		}
	}

}
