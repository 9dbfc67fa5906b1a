/*
 * Runs an automatic update check: it posts the app's version name and the terminal "android" to
 * checkVersion, then turns the reply into an UpdateResultInfo on the main thread. needUpdate 0
 * reports onLatestVersion. Any other value builds an UpdateDialog and shows it, unless the update
 * is optional and the stored "date" preference equals today's date. When the context is a
 * CommonActivity, this strategy is also added as an observer of that activity's lifecycle before
 * the dialog decision. A shown dialog gets an UpdateDialogListener holding this strategy, the
 * context, the result and the callback.
 */
package com.lanbefen.welrarel.update;

import android.content.Context;
import android.text.TextUtils;

import com.fgs.common.CommonActivity;
import com.fgs.common.CommonResponse;
import com.fgs.common.entity.UpdateInfo;
import com.fgs.common.entity.UpdateResultInfo;
import com.fgs.common.update.BaseUpdateStrategy;

import app.net.RetrofitManager;
import app.callback.ApiCallback;
import app.common.core.net.ApiObserver;
import base.callback.error.ApiError;
import app.prefs.UserInfoStore;
import app.common.update.UpdateCallback;
import app.common.core.update.UpdateDialog;
import app.common.core.update.UpdateDialogListener;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.media.helper.image.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DriverCheckUpdate extends BaseUpdateStrategy<UpdateResultInfo> {

    @Override
    public void checkUpdate(final Context context, final UpdateCallback callback) {
        // Request parameters are the current version name and the fixed terminal value. The
        // version name is read through ImageUtils.context rather than the context argument.
        HashMap map = new HashMap();
        map.put("version", AndroidUtils.getAppVersionName(ImageUtils.context));
        map.put("terminal", "android");
        Observable<CommonResponse<UpdateInfo>> observable = RetrofitManager.getInstance().retrofit.create(ApiService.class).checkVersion(map);
        ApiCallback<CommonResponse<UpdateInfo>> apiCallback = new ApiCallback<CommonResponse<UpdateInfo>>() {
            @Override
            public void onSuccess(CommonResponse<UpdateInfo> updateInfoCommonResponse) {
                // Only code 20000 counts as an answer. Any other code reports onCheckFailed, the
                // same as a failed request.
                if (updateInfoCommonResponse.getCode() == 20000) {
                    UpdateInfo updateInfo = updateInfoCommonResponse.getData();
                    // A null payload or a null callback ends here without calling onLatestVersion or
                    // onCheckFailed.
                    if (updateInfo != null && callback != null) {

                        UpdateResultInfo resultInfo = new UpdateResultInfo();
                        resultInfo.downloadUrl = updateInfo.download;
                        resultInfo.updateContent = updateInfo.description;
                        resultInfo.versionName = updateInfo.latestVersion;
                        // needUpdate 2 marks a forced update. Any other non-zero value, such as 1,
                        // is optional and goes through the once-per-day check below.
                        resultInfo.isForceUpdate = updateInfo.needUpdate == 2;
                        resultInfo.updateType = 0;

                        if (updateInfo.needUpdate == 0) {//最新版本
                            callback.onLatestVersion();
                            return;
                        }
                        // Registration happens before the date check, so an optional update
                        // skipped for today still leaves this strategy observing the activity.
                        if (context instanceof CommonActivity) {
                            ((CommonActivity) context).getLifecycle().addObserver(DriverCheckUpdate.this);
                        }
                        // The dialog is stored in the inherited updateDialog field even when the
                        // date check below returns without showing it.
                        DriverCheckUpdate.this.updateDialog = new UpdateDialog(context);
                        if (!resultInfo.isForceUpdate) {
                            String savedDate = UserInfoStore.Holder.INSTANCE.preferences.getString("date", "");
                            // Both sides are "yyyy-MM-dd" strings, so the skip lasts for the rest
                            // of the calendar day. An empty saved value always lets the dialog
                            // through. The value is only read here, never written.
                            String today = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
                            // 非强制更新：记录的日期为今天时不弹窗
                            if (!TextUtils.isEmpty(savedDate) && !TextUtils.isEmpty(today) && savedDate.equals(today)) {
                                if (callback != null) {
                                    callback.onLatestVersion();
                                }
                                return;
                            }
                        }
                        UpdateDialog dialog = DriverCheckUpdate.this.updateDialog;
                        dialog.content = resultInfo.updateContent;
                        dialog.downloadUrl = resultInfo.downloadUrl;
                        dialog.isForceUpdate = resultInfo.isForceUpdate;
                        dialog.show();
                        DriverCheckUpdate.this.updateDialog.listener = new UpdateDialogListener(DriverCheckUpdate.this, context, resultInfo, callback);
                    }
                } else {
                    if (callback != null) {
                        callback.onCheckFailed();
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (callback != null) {
                    callback.onCheckFailed();
                }
            }
        };
        ApiObserver<CommonResponse<UpdateInfo>> subscriber = new ApiObserver<>(context, apiCallback, false, true);
        // The request runs on the io scheduler and the callback on the main thread, so the dialog
        // is built and shown on the UI thread.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }
}
