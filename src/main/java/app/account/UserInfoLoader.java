package app.account;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;

import app.api.ApiService;
import app.prefs.UserInfoStore;
import common.api.ApiCallback;
import common.api.ApiErrorHandler.ApiError;
import common.api.ApiObserver;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import g.s.c.p.h.b.h_2;

import h.a.e_2;
import h.a.i_2;
import h.a.p.e.b.f0;

public class UserInfoLoader {

    /**
     * Loads the driver's info and writes it into UserInfoStore. Then, if callback is not null, it
     * calls onSuccess or onFailure. Each path calls exactly one of the two.
     */
    public void loadUserInfo(Context context, boolean showDialog, final UserInfoCallback callback) {
        ApiService apiService = RetrofitManager.getInstance().retrofit.create(ApiService.class);
        e_2<CommonResponse<UserInfo>> driverInfoObservable= apiService.getDriverInfo();
        ApiCallback observerCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object item) {
                CommonResponse<UserInfo> response = (CommonResponse<UserInfo>) item;
                // Only code 20000 counts as success. Any other code shows the server's msg as a
                // toast and reports failure.
                if (response.getCode() == 20000) {
                    UserInfo userInfo = response.getData();
                    // A success code with null data is reported as failure, without a toast.
                    if (userInfo != null) {
                        // Each putString is committed at once with commit(), which writes to disk
                        // synchronously.
                        UserInfoStore.SingletonHolder.instance.editor.putString("driverId", userInfo.driverId);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.setIssound(userInfo.issound);
                        // carId is stored twice: under "vehicleId" here and again through
                        // setKeyXarId.
                        UserInfoStore.SingletonHolder.instance.editor.putString("vehicleId", userInfo.carId);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.editor.putString("vehicleNumber", userInfo.vehiclenum);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.editor.putString("dispatchNumber", userInfo.dispatchno);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.editor.putString("userName", userInfo.name);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.setCarMessage(userInfo.carmessage);
                        UserInfoStore.SingletonHolder.instance.setKeyDriverTingYunMsg(userInfo.drivermessage);
                        UserInfoStore.SingletonHolder.instance.setCaragreeonstatus(userInfo.driverCarstatus);
                        UserInfoStore.SingletonHolder.instance.setKeyDriverTingYunState(userInfo.driverstatus);
                        UserInfoStore.SingletonHolder.instance.setDriverAuthStatus(userInfo.driverVerify);
                        UserInfoStore.SingletonHolder.instance.setVehicleAuthStatus(userInfo.driverCarVerify);
                        UserInfoStore.SingletonHolder.instance.setKeyXarId(userInfo.carId);
                        UserInfoStore.SingletonHolder.instance.editor.putString("grabMessage", userInfo.robOrderMessage);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.editor.putString("deliveryMessage", userInfo.unloadOrderMessage);
                        UserInfoStore.SingletonHolder.instance.editor.commit();
                        UserInfoStore.SingletonHolder.instance.setBankCardState(userInfo.isPassed);
                        UserInfoStore.SingletonHolder.instance.setCarrierStatus(userInfo.carrierstatus);
                        UserInfoStore.SingletonHolder.instance.setCollectEnd(userInfo.iscollectend);
                        // Without driverCapital, setDaifuMoney is skipped and UserInfoStore keeps
                        // whatever value it already held.
                        if(userInfo.driverCapital != null){
                            UserInfoStore.SingletonHolder.instance.setDaifuMoney(userInfo.driverCapital.recelveprice);
                        }
                        // idcard is read from userInfo itself, yet it is saved only when profile
                        // is not null.
                        if (userInfo.profile != null) {
                            UserInfoStore.SingletonHolder.instance.setPhone(userInfo.profile.phone);
                            UserInfoStore.SingletonHolder.instance.editor.putString("idCard", userInfo.idcard);
                            UserInfoStore.SingletonHolder.instance.editor.commit();
                        }
                        // With a null callback, the data is still stored but nobody is notified.
                        if (callback != null) {
                            callback.onSuccess(userInfo);
                        }
                    }
                    else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } else {
                    AndroidUtils.showToast(response.getMsg());
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                // A request error shows its message as a toast and reports failure.
                AndroidUtils.showToast(error.message);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };

        ApiObserver observer = new ApiObserver<>(context, observerCallback, showDialog, true);
        // 切换调度器后订阅
        e_2 scheduledObservable = driverInfoObservable.b(h.a.s.a_2.b_3);
        i_2 scheduler = h.a.s.a_2.b_3;
        h.a.p.b.b.a(scheduler, "scheduler is null");
        e_2 wrappedObservable = h_2.a(new f0(scheduledObservable, scheduler));
        i_2 observeScheduler = h.a.l.a.a_2.a;
        // A null observeScheduler throws NullPointerException before the observer is attached.
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        wrappedObservable.a(observeScheduler).a(observer);
    }

    /**
     * Both methods are called on whatever thread the observer delivers on.
     */
    public interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onFailure();
    }
}
