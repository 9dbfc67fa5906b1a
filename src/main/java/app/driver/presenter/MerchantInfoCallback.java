/*
 * Pairs an ID card result obtained earlier with the merchant record the server returns, and shows
 * both together. A failure code shows no message; the view still gets the card, with a null
 * merchant.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.IdCardInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class MerchantInfoCallback implements ApiCallback {
	public final DriverAuthPresenter presenter;
	public final IdCardInfo idCardInfo;

	public MerchantInfoCallback(DriverAuthPresenter driverAuthPresenter, IdCardInfo idCardInfo) {
		this.presenter = driverAuthPresenter;
		this.idCardInfo = idCardInfo;
	}

	@Override
	public void onSuccess(Object params) {
		if (null == presenter.view) {
			return;
		}
		CommonResponse response = (CommonResponse) params;
		BusinessMerchantInfo info = null;
		
		if (response.getCode() == 20000) {
			info = StringUtils.parseData(response, BusinessMerchantInfo.class);
		}

		presenter.view.showIdCardAndMerchant(idCardInfo, info);
	}

	@Override
	public void onError(ApiError error) {
		if (null != presenter.view) {
			// A fixed suffix is appended to the error text before it is shown.
			presenter.view.showMessage(error.message + "，请重新操作");
		}
	}
}
