/*
 * Applies the user-info response for GoodsFragment. When the view still exists and the code is
 * 20000 with data, it copies the vehicle number and driver name into MainActivity's static fields.
 * It saves the suspension messages and states, auth statuses, bank card state, car id and pending
 * amount into UserInfoStore. It then refreshes the fragment's auth status view. Other codes and
 * errors change nothing.
 */
package app.fragment;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.mvp.ui.fragment.GoodsFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;

/**
 * <b> 功能描述: 获取用户信息. </b><br/>
 */
public class UserInfoCallback implements ApiCallback {
    public final GoodsFragment fragment;

    public UserInfoCallback(GoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        CommonResponse response = (CommonResponse) object;
        // The store writes are skipped too when the view is gone, so stored values stay as they
        // were until a later response.
        if (this.fragment.getView() != null) {
            if (response.getCode() == 20000) {
                // A null data object skips every update, including the auth view.
                UserInfo info = (UserInfo) response.getData();
                if (info != null) {
                    MainActivity.vehicleNumber = info.vehiclenum;
                    MainActivity.driverName = info.name;
                    UserInfoStore.Holder.INSTANCE.setKeyCarTingYunMsg(info.carmessage);
                    UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunMsg(info.drivermessage);
                    // 车的停运状态,司机的停运状态.
                    UserInfoStore.Holder.INSTANCE.setKeyCarTingYunState(info.driverCarstatus);
                    UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunState(info.driverstatus);
                    // 司机认证状态.
                    UserInfoStore.Holder.INSTANCE.setDriverAuthStatus(info.driverVerify);
                    // 车辆认证状态.
                    UserInfoStore.Holder.INSTANCE.setVehicleAuthStatus(info.driverCarVerify);
                    // 绑定银行卡状态.
                    UserInfoStore.Holder.INSTANCE.setBankCardState(info.isPassed);
                    // 车辆id.
                    UserInfoStore.Holder.INSTANCE.setKeyXarId(info.carId);
                    // 司机资金信息.
                    if (null != info.driverCapital) {
                        // 待付金额.
                        UserInfoStore.Holder.INSTANCE.setDaifuMoney(info.driverCapital.recelveprice);
                    }
                    // 绑定认证信息.
                    this.fragment.mAuthStatusView.updateStatus(info);
                    // Both calls get the same info and run only after all store writes above have
                    // finished.
                    this.fragment.mAuthStatusView.setAuthStatus(info);
                }
            }
        }
    }

    @Override
    public void onError(ApiError error) {

    }
}
