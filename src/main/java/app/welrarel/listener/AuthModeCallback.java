/*
 * Handles the user-info response for the auth-mode screen. On success code 20000 it stores the
 * returned UserInfo on the activity, copies selected fields into static MainActivity fields and
 * the UserInfoStore singleton, and then asks the activity to show the service phones. Any other
 * code, or a transport error, becomes a toast.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.CapitalInfo;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.AuthModeActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;

public class AuthModeCallback implements ApiCallback {
    private final AuthModeActivity activity;

    public AuthModeCallback(AuthModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object _resp) {
        CommonResponse resp = (CommonResponse) _resp;
        if (resp.getCode() == 20000) {
            // The activity's userInfo is replaced even when getData() returns null; the null check
            // below then skips all copying and the showServicePhones call.
            activity.userInfo = (UserInfo) resp.getData();
            if (activity.userInfo != null) {
                // These are static fields, so other code can read the vehicle number and driver
                // name without this activity; PositioningStartListener puts them into the service
                // intent.
                MainActivity.vehicleNumber = activity.userInfo.vehiclenum;
                MainActivity.driverName = activity.userInfo.name;

                UserInfoStore.Holder.INSTANCE.setKeyCarTingYunMsg(activity.userInfo.carmessage);
                UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunMsg(activity.userInfo.drivermessage);
                UserInfoStore.Holder.INSTANCE.setKeyCarTingYunState(activity.userInfo.driverCarstatus);
                UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunState(activity.userInfo.driverstatus);

                UserInfoStore.Holder.INSTANCE.setDriverAuthStatus(activity.userInfo.driverVerify);
                UserInfoStore.Holder.INSTANCE.setVehicleAuthStatus(activity.userInfo.driverCarVerify);
                // The bank card state and the bank auth status are both set from the same isPassed
                // value.
                UserInfoStore.Holder.INSTANCE.setBankCardState(activity.userInfo.isPassed);
                UserInfoStore.Holder.INSTANCE.setCaragreeonstatus(activity.userInfo.iscollectend);
                UserInfoStore.Holder.INSTANCE.setBankAuthStatus(activity.userInfo.isPassed);
                UserInfoStore.Holder.INSTANCE.setKeyXarId(activity.userInfo.carId);

                CapitalInfo capitalInfo = activity.userInfo.driverCapital;
                // Without driverCapital, the stored amount keeps whatever value it already had.
                if (capitalInfo != null) {
                    UserInfoStore.Holder.INSTANCE.setDaifuMoney(capitalInfo.recelveprice);
                }

                activity.showServicePhones(activity.userInfo);
            }
        } else {
            AndroidUtils.showToast(resp.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
