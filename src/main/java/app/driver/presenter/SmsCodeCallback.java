/*
 * Handles the reply to an SMS code request for LoginPresenter. The success code tells the view the
 * request succeeded, and any other code or a transport error shows the message. Nothing happens
 * once the view is gone.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class SmsCodeCallback implements ApiCallback {
	public final LoginPresenter loginPresenter;

	public SmsCodeCallback(LoginPresenter presenter) {
		this.loginPresenter = presenter;
	}

	@Override
	public void onSuccess(Object params) {
		CommonResponse response = (CommonResponse) params;
		if (null == loginPresenter.view) {
            return;
        }
		if (response.getCode() == 20000) {
			loginPresenter.view.onRequestSuccess();
		} else {
			loginPresenter.view.showMessage(response.getMsg());
		}
	}

	@Override
	public void onError(ApiError error) {
		if (null != loginPresenter.view) {
			loginPresenter.view.showMessage(error.message);
		}
	}
}
