/*
 * Handles the balance lookup reply for a MerchantPresenter. On code 20000 it parses the data
 * payload as JSON into ABCMerchantInfo and passes its Balance to the view's saveCredentials. Any
 * other code shows the server message, and network errors show the error text.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.util.GsonUtil;

public class BalanceCallback implements ApiCallback {

	public final MerchantPresenter presenter;

	public BalanceCallback(MerchantPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object o) {
		CommonResponse response = (CommonResponse) o;
		if (presenter.view != null) {
			if (response.getCode() == 20000) {
				// The payload is turned back into a string and parsed again; if parsing yields
				// null, the view is left untouched.
				ABCMerchantInfo data = GsonUtil.fromJson(response.getData().toString(), ABCMerchantInfo.class);
				if (data != null) {
					presenter.view.saveCredentials(data.Balance, "");
				}
			} else {
				presenter.view.showMessage(response.getMsg());
			}
		}
	}

	@Override
	public void onError(ApiError error) {
		if (presenter.view != null) {
			presenter.view.showMessage(error.message);
		}
	}

}
