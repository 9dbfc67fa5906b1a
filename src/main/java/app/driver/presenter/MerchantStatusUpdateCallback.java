/*
 * Handles a merchant status update reply. On code 20000 the view shows a message and clears its
 * stored credentials; other codes and network errors show the server or error message.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class MerchantStatusUpdateCallback implements ApiCallback
{

	public final MerchantPresenter presenter;

	public MerchantStatusUpdateCallback(MerchantPresenter presenter)
	{
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o)
	{
		CommonResponse response = (CommonResponse) o;
		// The reply is ignored once the view is detached.
		if (presenter.view != null)
		{
			if (response.getCode() == 20000)
			{
				presenter.view.showMessage("");
				presenter.view.clearCredentials();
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
