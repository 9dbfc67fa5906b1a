/*
 * Handles a confirm request's reply for either a MerchantPresenter or a DriverAuthPresenter. Each
 * constructor sets exactly one of them and leaves the other null. The merchant branch is checked
 * first and returns, so the driver branch runs only for an instance built with a
 * DriverAuthPresenter.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ConfirmCallback implements ApiCallback {
	public final DriverAuthPresenter presenter;
	public final MerchantPresenter merchantPresenter;

	public ConfirmCallback(DriverAuthPresenter presenter) {
		this.presenter = presenter;
		this.merchantPresenter = null;
	}

	public ConfirmCallback(MerchantPresenter presenter) {
		this.presenter = null;
		this.merchantPresenter = presenter;
	}

	@Override
	public void onSuccess(Object params) {
		CommonResponse response = (CommonResponse) params;
		if (merchantPresenter != null) {
			if (merchantPresenter.view != null) {
				if (response.getCode() == 20000) {
					merchantPresenter.view.showMessage("");
				} else {
					merchantPresenter.view.showMessage(response.getMsg());
				}
			}
			return;
		}
		if (null == presenter.view) {
            return;
        }
		// For the driver presenter the server message is shown on both paths; success also turns
		// the loading state off.
		if (response.getCode() == 20000) {
			presenter.view.showMessage(response.getMsg());
			presenter.view.showLoadingState(false);
		} else {
			presenter.view.showMessage(response.getMsg());
		}
	}

	@Override
	public void onError(ApiError error) {
		if (merchantPresenter != null) {
			if (merchantPresenter.view != null) {
				merchantPresenter.view.showMessage(error.message);
			}
		} else if (null != presenter.view) {
			presenter.view.showMessage(error.message);
		}
	}
}
