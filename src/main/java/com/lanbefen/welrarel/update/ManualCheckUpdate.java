/*
 * Sends the same checkVersion request as the automatic check, then on the main thread either
 * reports onLatestVersion or shows a confirmation dialog. A reply is accepted only when its code
 * is 20000 and its data is present. The dialog's positive button gets an UpdateConfirmListener
 * built from this strategy, the download URL and the context. Once the dialog appears, the
 * callback is not called again here.
 */
package com.lanbefen.welrarel.update;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.fgs.common.entity.UpdateInfo;
import com.fgs.common.entity.UpdateResultInfo;
import com.fgs.common.update.BaseUpdateStrategy;

import app.net.RetrofitManager;
import app.callback.ApiCallback;
import app.common.core.net.ApiObserver;
import base.callback.error.ApiError;
import app.common.update.UpdateCallback;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.driver.module.update.UpdateConfirmListener;
import app.media.helper.image.util.ImageUtils;
import app.widget.dialog.AlertDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Update check started by the user. It has no once-per-day skip, and it asks with a yes/no
 * AlertDialog instead of an UpdateDialog.
 */
public class ManualCheckUpdate extends BaseUpdateStrategy<UpdateResultInfo> {

    @Override
    public void checkUpdate(final Context context, final UpdateCallback callback) {
        HashMap map = new HashMap();
        // The version name is read through ImageUtils.context, not through the context argument.
        map.put("version", AndroidUtils.getAppVersionName(ImageUtils.context));
        map.put("terminal", "android");
        Observable<CommonResponse<UpdateInfo>> observable = RetrofitManager.getInstance().retrofit.create(ApiService.class).checkVersion(map);
        ApiCallback<CommonResponse<UpdateInfo>> apiCallback = new ApiCallback<CommonResponse<UpdateInfo>>() {
            @Override
            public void onSuccess(CommonResponse<UpdateInfo> updateInfoCommonResponse) {
                if (updateInfoCommonResponse.getCode() == 20000 && updateInfoCommonResponse.getData() != null) {
                    UpdateInfo updateInfo = updateInfoCommonResponse.getData();

                    UpdateResultInfo resultInfo = new UpdateResultInfo();
                    resultInfo.downloadUrl = updateInfo.download;
                    resultInfo.updateContent = updateInfo.description;
                    resultInfo.versionName = updateInfo.latestVersion;
                    // Of the fields filled here, only downloadUrl is passed on to the dialog.
                    resultInfo.isForceUpdate = updateInfo.needUpdate == 2;
                    resultInfo.updateType = 0;

                    // Only 0 means up to date. Values 1, 2 or any other number all show the same
                    // yes/no prompt, so a forced update gets the same "否" button as an optional
                    // one.
                    if (updateInfo.needUpdate == 0){//最新版本
                        if (callback != null) callback.onLatestVersion();
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // The message asks whether to download the detected new version. No
                        // negative listener is set here.
                        builder.message = "检测到新版本，是否下载？";
                        builder.positiveText = "是";
                        builder.negativeText = "否";
                        builder.positiveListener = new UpdateConfirmListener(ManualCheckUpdate.this, resultInfo.downloadUrl, context);
                        builder.show();
                    }
                } else {
                    // Codes other than 20000, a missing payload and request errors all end in onCheckFailed.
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
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // the AlertDialog is shown.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

}
