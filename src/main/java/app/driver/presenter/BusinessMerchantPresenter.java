/*
 * Drives the business bank-merchant form: it checks the fields, sends the SMS code, uploads ID
 * photos, loads existing bank info, and submits or updates the merchant record. Requests go
 * through two helpers built once in the constructor, each bound to the view's lifecycle.
 * pageRequest serves the merchant calls and uploads, and submitRequest serves the info fetch.
 * Every reply handler returns early if the view is detached, treats code 20000 as success and
 * otherwise shows the server's message.
 */
package app.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessBankPictureInfo;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;

import java.util.Map;

import app.account.UserInfoLoader;
import app.android.util.AndroidUtils;
import app.android.util.IdCardUtils;
import app.android.util.ValidateUtils;
import app.api.ApiService;
import app.driver.contract.BusinessBankPresenter;
import app.net.RetrofitManager;
import app.network.request.MerchantRequest;
import app.network.request.ParamsRequest;
import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class BusinessMerchantPresenter extends BusinessBankPresenter {
	public Context context;
	public MerchantRequest pageRequest;
	public ParamsRequest submitRequest;

	public BusinessMerchantPresenter(Context context) {
		super();
		this.context = context;
		pageRequest = new MerchantRequest();
		submitRequest = new ParamsRequest();
	}

	@Override
	public boolean isMerchantValid(BusinessMerchantInfo merchantInfo) {
		// A null form fails without any message. merchantDetail and bankCardParam must be
		// non-null, or the field reads below throw NullPointerException.
		if (null == merchantInfo) {
			return false;
		}

		if (TextUtils.isEmpty(merchantInfo.merchantDetail.certPhotoA)) {
			view.showMessage("请上传身份证正面照，若已上传，请重新上传");
			return false;
		}
		if (TextUtils.isEmpty(merchantInfo.merchantDetail.certPhotoB)) {
			view.showMessage("请上传身份证背面照，若已上传，请重新上传");
			return false;
		}
		if (TextUtils.isEmpty(merchantInfo.merchantName)) {
			view.showMessage("请输入姓名");
			return false;
		}
		if (TextUtils.isEmpty(merchantInfo.merchantName)) {
			view.showMessage("请输入姓名");
			return false;
		}

		if (TextUtils.isEmpty(merchantInfo.merchantDetail.principalCertNo)) {
			view.showMessage("请输入身份证号");
			return false;
		}
		// Emptiness is checked first, so the user sees a missing-number message before a format
		// message.
		if (!IdCardUtils.isIdCard(merchantInfo.merchantDetail.principalCertNo)) {
			view.showMessage("请输入正确的身份证号");
			return false;
		}

		if (TextUtils.isEmpty(merchantInfo.bankCardParam.bankCardNo)) {
			view.showMessage("请输入银行卡号");
			return false;
		}
		// Spaces are stripped before the card check, so a number typed in groups such as "1234
		// 5678 9012" is tested as one run of digits. The empty check above still sees the raw
		// text.
		if (!ValidateUtils.isBankCard(merchantInfo.bankCardParam.bankCardNo.replaceAll(" ",""))) {
			view.showMessage("请输入正确的银行卡号");
			return false;
		}

		if (TextUtils.isEmpty(merchantInfo.merchantDetail.contactMobile)) {
			view.showMessage("请输入银行预留手机号");
			return false;
		}
		if (!ValidateUtils.isMobile(merchantInfo.merchantDetail.contactMobile)) {
			view.showMessage("请输入正确的手机号");
			return false;
		}
		if (TextUtils.isEmpty(merchantInfo.authCode)) {
			view.showMessage("请输入验证码");
			return false;
		}
		return true;
	}

	@Override
	public void updateMerchant(BusinessMerchantInfo merchantInfo, boolean showLoading) {
		// On the success code, user info is reloaded and postBankCardList runs before the view is
		// told the change succeeded. Any other code only shows the server message.
		pageRequest.update(context, merchantInfo, showLoading, view.bindToLifecycle(), new ApiCallback() {
			@Override
			public void onSuccess(Object params) {
				CommonResponse response = (CommonResponse) params;
				if (null == view) {
					return;
				}
				if (response.getCode() == 20000) {
					// The reload's result goes to UserInfoCallback, not to this handler, and is
					// not awaited before onSubmitSuccess.
					UserInfoLoader loader = new UserInfoLoader();
					loader.loadUserInfo(context, false, new UserInfoCallback(BusinessMerchantPresenter.this));
					AndroidUtils.postBankCardList();
					view.showMessage("修改成功");
					view.onSubmitSuccess();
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
		});
	}

	@Override
	public void sendSmsCode(Map<String, String> params, boolean showLoading) {
		// Sends the pay SMS code. On success the view starts the code countdown.
		pageRequest.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).sendsmscode(params), new ApiCallback() {
			@Override
			public void onSuccess(Object params) {
				CommonResponse response = (CommonResponse) params;
				if (null == view) {
					return;
				}

				if (response.getCode() == 20000) {
					view.showMessage("成功");
					view.onSmsCodeSent();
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
		}, view.bindToLifecycle(), showLoading, true);
	}

	@Override
	public void loadBankInfo(Map<String, String> params, boolean showLoading) {
		submitRequest.fetch(context, params, showLoading, true, view.bindToLifecycle(), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				if (null == view) {
					return;
				}
				CommonResponse response = (CommonResponse) data;
				if (response.getCode() == 20000) {
					// The data is cast directly rather than parsed, so a success reply carrying
					// another type throws ClassCastException here.
					DriverAuthInfo authInfo = (DriverAuthInfo) response.getData();
					if (authInfo != null) {
						view.showDriverInfo(authInfo);
					} else {
						view.showMessage("获取信息失败");
					}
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
		});
	}

	@Override
	public void saveMerchant(BusinessMerchantInfo merchantInfo, boolean showLoading) {
		merchantInfo.toString();
		// Creates the merchant record. Unlike updateMerchant, success does not reload user info or
		// post the bank card list.
		pageRequest.submit(context, merchantInfo, showLoading, view.bindToLifecycle(), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				CommonResponse response = (CommonResponse) data;
				if (null == view) {
					return;
				}

				// Only a success code moves the view to the saved state. Any other code
				// shows the server message.
				if (response.getCode() == 20000) {
					// 提交资料返回成功后显示
					view.onMerchantSaved();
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
		});
	}

	@Override
	public void uploadPhoto(Map<String, String> params, boolean showLoading, final int type) {
		pageRequest.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).uploadPhoto(params), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				CommonResponse response = (CommonResponse) data;
				if (null == view) {
					return;
				}
				if (response.getCode() == 20000) {
					// A null parse result is dropped without a picture or a message.
					BusinessBankPictureInfo pictureInfo = StringUtils.parseData(response, BusinessBankPictureInfo.class);
					if (null != pictureInfo) {
						view.showPicture(type, pictureInfo);
					}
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
		}, view.bindToLifecycle(), showLoading, true);
	}
}
