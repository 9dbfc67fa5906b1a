/*
 * Fetches the driver's profile from the server and copies its fields into the shared UserInfoStore
 * preferences. loadUserInfo builds the request through RetrofitManager's Retrofit, runs it on the
 * io scheduler, and delivers the outcome on the main thread to an ApiCallback wrapped in an
 * ApiObserver. That callback writes the preferences first and only then tells the optional
 * UserInfoCallback whether loading succeeded, so the stored values are already updated when
 * onSuccess runs.
 */
package app.account;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;

import app.api.ApiService;
import app.prefs.UserInfoStore;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.core.net.ApiObserver;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserInfoLoader {

    /**
     * showDialog is passed on to ApiObserver; callback may be null, and every path checks it
     * before calling.
     */
    public void loadUserInfo(Context context, boolean showDialog, final UserInfoCallback callback) {
        ApiService apiService = RetrofitManager.getInstance().retrofit.create(ApiService.class);
        Observable<CommonResponse<UserInfo>> driverInfoObservable= apiService.getDriverInfo();
        ApiCallback observerCallback = new ApiCallback() {
            @Override
            public void onSuccess(Object item) {
                CommonResponse<UserInfo> response = (CommonResponse<UserInfo>) item;
                // Only code 20000 counts as success; any other code shows the server message as a
                // toast and reports failure.
                if (response.getCode() == 20000) {
                    UserInfo userInfo = response.getData();
                    // A success response with no data is still reported as a failure, without a
                    // toast.
                    if (userInfo != null) {
                        // Each putString is committed at once, so every value is written
                        // synchronously before the next field is handled.
                        UserInfoStore.Holder.INSTANCE.editor.putString("driverId", userInfo.driverId);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.setIssound(userInfo.issound);
                        UserInfoStore.Holder.INSTANCE.editor.putString("vehicleId", userInfo.carId);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.editor.putString("vehicleNumber", userInfo.vehiclenum);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.editor.putString("dispatchNumber", userInfo.dispatchno);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.editor.putString("userName", userInfo.name);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.setKeyCarTingYunMsg(userInfo.carmessage);
                        UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunMsg(userInfo.drivermessage);
                        UserInfoStore.Holder.INSTANCE.setKeyCarTingYunState(userInfo.driverCarstatus);
                        UserInfoStore.Holder.INSTANCE.setKeyDriverTingYunState(userInfo.driverstatus);
                        UserInfoStore.Holder.INSTANCE.setDriverAuthStatus(userInfo.driverVerify);
                        UserInfoStore.Holder.INSTANCE.setVehicleAuthStatus(userInfo.driverCarVerify);
                        // carId is stored twice, under vehicleId above and through setKeyXarId
                        // here.
                        UserInfoStore.Holder.INSTANCE.setKeyXarId(userInfo.carId);
                        UserInfoStore.Holder.INSTANCE.editor.putString("grabMessage", userInfo.robOrderMessage);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.editor.putString("deliveryMessage", userInfo.unloadOrderMessage);
                        UserInfoStore.Holder.INSTANCE.editor.commit();
                        UserInfoStore.Holder.INSTANCE.setBankCardState(userInfo.isPassed);
                        UserInfoStore.Holder.INSTANCE.setCarrierStatus(userInfo.carrierstatus);
                        UserInfoStore.Holder.INSTANCE.setCaragreeonstatus(userInfo.iscollectend);
                        // Nested objects are optional; when driverCapital or profile is missing,
                        // the matching stored values keep whatever was saved before.
                        if(userInfo.driverCapital != null){
                            UserInfoStore.Holder.INSTANCE.setDaifuMoney(userInfo.driverCapital.recelveprice);
                        }
                        if (userInfo.profile != null) {
                            UserInfoStore.Holder.INSTANCE.setPhone(userInfo.profile.phone);
                            // idCard is read from userInfo itself, but it is saved only when
                            // profile is present.
                            UserInfoStore.Holder.INSTANCE.editor.putString("idCard", userInfo.idcard);
                            UserInfoStore.Holder.INSTANCE.editor.commit();
                        }
                        // onSuccess runs after every write above, so the callback sees the updated
                        // store.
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
                // Errors delivered by ApiObserver show the error message and report failure the
                // same way as a bad response code.
                AndroidUtils.showToast(error.message);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        };

        // Subscribing on io and observing on the main thread keeps the request off the UI thread
        // while the callbacks show toasts and write preferences on it.
        ApiObserver observer = new ApiObserver<>(context, observerCallback, showDialog, true);
        // 切换调度器后订阅
        driverInfoObservable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    public interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onFailure();
    }
}
