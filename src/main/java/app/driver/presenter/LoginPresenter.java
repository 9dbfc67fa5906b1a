/*
 * Performs the register-login call through a QueryRequest and passes the caller's cache flag on to
 * it. On the success code the data is turned into text, parsed into LoginInfo and handed to the
 * view, and then AuthInterceptor.loginExpired is cleared. Other codes and transport errors only
 * show the message.
 */
package app.driver.presenter;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.LoginInfo;

import java.util.Map;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.network.request.CaptchaRequest;
import app.network.request.QueryRequest;
import app.net.RetrofitManager;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class LoginPresenter extends app.driver.contract.LoginPresenter {
	public Context context;
	public QueryRequest loginRequest;
	public CaptchaRequest captchaRequest;


	public LoginPresenter(Context context) {
		super();
		this.context = context;
		loginRequest = new QueryRequest();
		captchaRequest = new CaptchaRequest();
	}

	@Override
	public void login(Map<String, String> loginParams, boolean showLoading,
			boolean cache) {
		// view.bindToLifecycle() is read when login is called, so a view must be attached at that
		// moment.
		loginRequest.request(context, RetrofitManager.getInstance()
				.retrofit.create(ApiService.class)
				.registerLogin(loginParams), new ApiCallback() {
					@Override
					public void onSuccess(Object params) {
						CommonResponse response = (CommonResponse) params;
						if (null == view) {
							return;
						}
						if (response.getCode() == 20000) {
							// The data's string form is passed to GsonUtil.fromJson along with
							// LoginInfoToken's type.
							String json = response.getData().toString();
							LoginInfo loginInfo = (LoginInfo) app.common.util.GsonUtil.fromJson(json,
									new LoginInfoToken(this).getType());
							// loginExpired is cleared only on the success code, and only after the
							// view has handled the login.
							view.showLoginSuccess(loginInfo);
							AuthInterceptor.loginExpired = false;
						} else {
							view.showMessage(response.getMsg());
						}
					}

					@Override
					public void onError(ApiError error) {
						if (null != view) {
							view.showMessage(error.message);
						}
					}
				},
				view.bindToLifecycle(), showLoading, cache);
	}
}
