package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ConfirmCallback implements ApiCallback
{

	public final MerchantPresenter presenter;

	public ConfirmCallback(MerchantPresenter presenter)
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
				presenter.view.showMessage("");
			}
			else
			{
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
		}
	}
}
