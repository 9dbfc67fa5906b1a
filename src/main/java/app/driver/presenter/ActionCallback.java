/*
 * Reports the outcome of a driver-auth action to DriverAuthPresenter's view, keyed by the
 * actionType given at construction. Success shows the auth state, and a 9999 code opens the
 * presenter's confirm dialog. Other codes and transport errors show the message and the bank state
 * for that action.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ActionCallback implements ApiCallback {
	public final DriverAuthPresenter presenter;
	public final int actionType;

	public ActionCallback(DriverAuthPresenter presenter, int actionType) {
		this.presenter = presenter;
		this.actionType = actionType;
	}

	@Override
	public void onSuccess(Object params) {
		CommonResponse response = (CommonResponse) params;
		if (null == presenter.view) {
			return;
		}
		if (response.getCode() == 20000) {
			presenter.view.showAuthState(actionType);
			// Only types 1 and 14 get an extra step after showAuthState; every other type stops
			// there.
			if (1 == actionType) {
				presenter.view.onUploadSuccess();
			} else if (14 == actionType) {
				presenter.view.hideLoading();
			}
		} else if (response.getCode() == 9999) {
			// Passing 1 makes the dialog's confirm button reload the driver auth using the stored
			// phone.
			presenter.showConfirmDialog(1, response.getMsg());
		} else {
			presenter.view.showMessage(response.getMsg());
			presenter.view.showBankState(actionType);
		}
	}

	@Override
	public void onError(ApiError error) {
		if (null != presenter.view) {
			presenter.view.showMessage(error.message);
			presenter.view.showBankState(actionType);
		}
	}
}
