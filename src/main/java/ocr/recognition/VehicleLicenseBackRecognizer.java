package ocr.recognition;

import android.content.Context;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.RecognitionInfo;
import com.lanbefen.welrarel.mvp.model.enty.SelectPhotoInfo;
import com.lanbefen.welrarel.mvp.model.enty.authLicense.VehicleLicenseData;

import app.api.ApiService;
import app.driver.photoselect.callback.RecognitionCallback;
import app.net.RetrofitManager;
import app.util.StringUtils;
import app.callback.ApiCallback;
import app.common.core.net.ApiObserver;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Recognizes the back page of a vehicle licence on the server. It sends the photo's pictureUrl
 * with cardSide BACK through the Retrofit API. The request runs on the io scheduler and is
 * observed on the main thread by ApiObserver, which forwards to the ApiCallback built here. Code
 * 20000 with parseable data goes to onRecognized with the photo's pictureId; any other outcome
 * ends in onCancel, and a non-success code also shows a toast.
 */
public class VehicleLicenseBackRecognizer implements Recognizer<VehicleLicenseData> {

    @Override
    public void recognize(final Context context, final SelectPhotoInfo photo, final RecognitionCallback<VehicleLicenseData> callback) {
        // Only the uploaded picture's URL is sent, not a local file, so pictureUrl must be set
        // before this call.
        HashMap params = StringUtils.createMap("cardSide", "BACK");
        params.put("imageUrl", photo.pictureUrl);
        // The same API method serves both licence pages; only the cardSide value tells them apart.
        Observable<CommonResponse> api = RetrofitManager.getInstance().retrofit.create(ApiService.class).recognizeVehicleLicense(params);
        ApiCallback<CommonResponse> apiCallback = new ApiCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse t) {
                // A null context or callback drops the response without a cancel, because there is
                // no one to notify.
                if (context == null || callback == null) {
                    return;
                }
                // 20000 is the success code checked here. Any other code is treated as a wrong
                // page or a blurry image, and the user is asked to upload again.
                if (t.getCode() == 20000) {
                    // parseData maps the response payload to VehicleLicenseData. A null result
                    // means no usable data, so it is reported as onCancel.
                    VehicleLicenseData data = StringUtils.parseData(t, VehicleLicenseData.class);
                    if (data != null) {
                        RecognitionInfo<VehicleLicenseData> info = new RecognitionInfo<>();
                        info.info = data;
                        // The source is identified by pictureId, because no local filePath is
                        // involved in this request.
                        info.pictureId = photo.pictureId;
                        callback.onRecognized(info);
                    } else {
                        callback.onCancel();
                    }
                } else {
                    AndroidUtils.showToast("不是行驶证副页或图片太模糊，请重新上传");
                    callback.onCancel();
                }
            }

            @Override
            public void onError(ApiError error) {
                // On an API error a toast is shown and the callback is cancelled.
                if (context != null) {
                    // The server's error message is shown as is; the cancel below still runs
                    // without a context.
                    AndroidUtils.showToast(error.message);
                }
                if (callback != null) {
                    callback.onCancel();
                }
            }
        };
        ApiObserver<CommonResponse> observer = new ApiObserver<>(context, apiCallback, true, true);
        // subscribeOn io keeps the network call off the main thread. observeOn mainThread runs
        // both callback paths on the UI thread, so the toasts and callbacks need no posting.
        api.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

}
