/*
 * Delivers business merchant details to a BusinessMerchantPresenter's view. Only a code of 20000
 * with a non-null parse result reaches showMerchant; other codes and network errors are dropped
 * without any feedback.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class BusinessInfoCallback implements ApiCallback
{

	public final BusinessMerchantPresenter presenter;

	public BusinessInfoCallback(BusinessMerchantPresenter presenter)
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
				// StringUtils.parseData converts the response data into a BusinessMerchantInfo.
				BusinessMerchantInfo info = StringUtils.parseData(response, BusinessMerchantInfo.class);
				if (info != null)
				{
					presenter.view.showMerchant(info);
				}
			}
		}
	}

	@Override
	public void onError(ApiError error)
	{
	}

}
