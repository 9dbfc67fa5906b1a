/*
 * Reports a vehicle auth reply to DriverAuthPresenter's view, using index as the key for
 * showAuthState and showBankState. It matches ActionCallback's flow but also shows the parsed
 * vehicle detail. Its 9999 case opens the confirm dialog with action 2, which reloads by the
 * stored record id.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;

import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class VehicleAuthCallback implements ApiCallback {
	public final DriverAuthPresenter presenter;
	public final int index;

	public VehicleAuthCallback(DriverAuthPresenter driverAuthPresenter, int index) {
		this.presenter = driverAuthPresenter;
		this.index = index;
	}

	@Override
	public void onSuccess(Object params) {
		if (null == presenter.view) {
			return;
		}
		CommonResponse response = (CommonResponse) params;
		if (response.getCode() == 20000) {
			VehicleAuthInfo vehicleInfo = StringUtils.parseData(response, VehicleAuthInfo.class);
			if (null != vehicleInfo) {
				presenter.view.showVehicleAuthDetail(vehicleInfo);
			}
			// The auth state is shown even when parsing returned null.
			presenter.view.showAuthState(index);
		} else if (response.getCode() == 9999) {
			presenter.showConfirmDialog(2, response.getMsg());
		} else {
			presenter.view.showMessage(response.getMsg());
			presenter.view.showBankState(index);
		}
	}

	@Override
	public void onError(ApiError error) {
		if (null != presenter.view) {
			presenter.view.showMessage(error.message);
			presenter.view.showBankState(index);
		}
	}
}
