/*
 * Loads driver and vehicle auth records and offers a confirm dialog that repeats either load. Both
 * loads go through authRequest with the view's lifecycle binding and drop replies once the view is
 * gone. Before showing a vehicle, the vehicle load rescales its size and load fields with
 * formatWeight and fills in the stored phone. ActionCallback and VehicleAuthCallback open
 * showConfirmDialog when a reply carries code 9999.
 */
package app.driver.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.DriverAuthInfo;
import com.lanbefen.welrarel.mvp.model.enty.VehicleAuthInfo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.contract.LicensePresenter;
import app.net.RetrofitManager;
import app.network.request.MerchantRequest;
import app.network.request.ParamsRequest;
import app.prefs.UserInfoStore;
import app.util.StringUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * Driver and vehicle auth loading. recordId keeps the last loadVehicleAuth id, so a confirm dialog can
 * resend it.
 */
public class DriverAuthPresenter extends LicensePresenter {
	public final Context context;
	/**
	 * Starts empty, so confirming with a non-1 action before any vehicle load reloads nothing.
	 */
	public String recordId = "";

	@Override
	public void loadDriverAuth(Map<String, String> params, boolean showLoading) {
		// view.bindToLifecycle() is read when the call is made, so a view must be attached by then.
		authRequest.fetch(context, params, showLoading, true,
				view.bindToLifecycle(), new ApiCallback() {
					@Override
					public void onSuccess(Object data) {
						CommonResponse response = (CommonResponse) data;
						if (null == view) {
							return;
						}
						if (response.getCode() == 20000) {
							DriverAuthInfo info = StringUtils
	                                .parseData(response, DriverAuthInfo.class);
							// A null parse shows a fixed failure message instead of an empty
							// driver screen.
							if (null != info) {
								view.showDriverAuth(info);
							} else {
								view.showMessage("获取司机信息失败");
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
	public void loadVehicleAuth(Map<String, String> params, boolean showLoading) {
		authRequest.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).getCarModel(params), new ApiCallback() {
			@Override
			public void onSuccess(Object data) {
				CommonResponse response = (CommonResponse) data;
				if (null == view) {
					return;
				}
				if (response.getCode() == 20000) {
					// The data is cast directly, so a success reply holding another type throws
					// ClassCastException.
					VehicleAuthInfo vehicleInfo = (VehicleAuthInfo) response.getData();
					if (null != vehicleInfo) {
						// A failure in the three z-fields is only logged, and the vehicle is still
						// shown. A failure on one field leaves the later ones in this group
						// unconverted.
						try {
							vehicleInfo.zlength = formatWeight(vehicleInfo.zlength);
							vehicleInfo.zwidth = formatWeight(vehicleInfo.zwidth);
							vehicleInfo.zheight = formatWeight(vehicleInfo.zheight);
						} catch (Exception e) {
							AndroidUtils.logError("", e.toString());
						}

						// Each of these five becomes its value times 1000 as an integer string, or
						// "0" when empty.
						vehicleInfo.length = formatWeight(vehicleInfo.length);
						vehicleInfo.width = formatWeight(vehicleInfo.width);
						vehicleInfo.height = formatWeight(vehicleInfo.height);
						vehicleInfo.carrying = formatWeight(vehicleInfo.carrying);
						vehicleInfo.fullcarrying = formatWeight(vehicleInfo.fullcarrying);
						// drivertel is overwritten with the phone from UserInfoStore, whatever the
						// server sent.
						vehicleInfo.drivertel = UserInfoStore.Holder.INSTANCE.getPhone();
						view.showVehicleAuth(vehicleInfo);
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
		}, view.bindToLifecycle(), showLoading, true);

		// The id is stored after the request is issued. A map without "id" sets recordId to null,
		// which the dialog's isEmpty check treats as nothing to resend.
		try {
			recordId = params.get("id");
		} catch (Exception e) {
		}
	}

	public final ParamsRequest authRequest;
	public final MerchantRequest pageRequest;

	public DriverAuthPresenter(Context context) {
		super();
		this.context = context;
		authRequest = new ParamsRequest();
		pageRequest = new MerchantRequest();
	}

	/**
	 * Multiplies by 1000 and truncates toward zero: "1.5" gives "1500" and "2.0005" gives "2000".
	 * Null or empty gives "0", and text that BigDecimal cannot parse throws NumberFormatException.
	 */
	public String formatWeight(String weight) {
		if (!TextUtils.isEmpty(weight)) {
			BigDecimal bigDecimal =  new BigDecimal(weight);
			bigDecimal = bigDecimal.multiply(new BigDecimal("1000"));
			return bigDecimal.intValue() + "";
		}
		return "0";
	}

	/**
	 * 确认提示对话框
	 * @param actionType 1 重新获取司机信息，其他 按记录 id 重新获取车辆信息
	 * @param message 提示信息
	 */
	public void showConfirmDialog(final int actionType, String message) {
		final MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context);
		dialogBuilder.content(message);
		dialogBuilder.positiveText("确定");
		dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, com.xuexiang.xui.widget.dialog.materialdialog.DialogAction button) {
				if (1 == actionType) {
					Map<String, String> params = new HashMap<>();
					params.put("drivertel", UserInfoStore.Holder.INSTANCE.getPhone());
					loadDriverAuth(params, true);
				} else {
					if (!TextUtils.isEmpty(recordId)) {
						Map<String, String> params = new HashMap<>();
						params.put("id", recordId);
						loadVehicleAuth(params, true);
					}
				}
			}
		});
		// Only a press of the positive button starts a reload.
		dialogBuilder.show();
	}
}
