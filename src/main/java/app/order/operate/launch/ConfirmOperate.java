/*
 * Shows a confirmation dialog and, once the positive button is pressed, sends a revoke-cancel
 * request for the order's dispatch number. The request runs on an RxJava IO thread, and its result
 * comes back on the Android main thread to a callback. That callback either posts an order list
 * refresh or shows the server's message as a toast. Only the positive listener starts the request.
 */
package app.order.operate.launch;

import android.content.Context;

import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.core.net.ApiObserver;
import app.net.RetrofitManager;
import app.order.operate.OrderOperate;
import app.widget.dialog.AlertDialog;
import app.widget.dialog.DialogButton;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * desc:确认取消
 */
public class ConfirmOperate implements OrderOperate {
    @Override
    public void perform(final Context context, final OrderOperateInfo info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.title = "";
        builder.message = "";
        builder.positiveListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm(AlertDialog dialog, DialogButton button) {
                // The dialog is dismissed before the request is built, so it closes whatever the
                // request's outcome.
                dialog.dismiss();

                HashMap<String, String> map = new HashMap<>();
                // The request body holds only the dispatch number, read from the order inside info
                // when the button is pressed.
                map.put("dispatchno", info.orderInfo.dispatchno);

                Observable<CommonResponse> observable = RetrofitManager.getInstance().retrofit
                    .create(ApiService.class)
                    .websiteorderRevokeCancel(map);

                ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonResponse model = (CommonResponse) result;
                        // A response code of exactly 20000 posts a refresh of the order list. Any
                        // other code, for example 50000, only shows model.getMsg() and leaves the
                        // list as it is.
                        if (model.getCode() == 20000) {
                            AndroidUtils.postRefreshOrderList();
                        } else {
                            AndroidUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        // Errors only show the error message as a toast. The order list is not
                        // refreshed on this path.
                        AndroidUtils.showToast(error.message);
                    }
                };

                ApiObserver<CommonResponse> apiSubscriber = new ApiObserver(context,callback, false, true);
                // Subscribing starts the request. The network call and unsubscription run on IO
                // scheduler threads, while the callback and its toasts run on the main thread.
                observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(apiSubscriber);

            }
        };
        builder.negativeText = "";
        builder.show();
    }
}
