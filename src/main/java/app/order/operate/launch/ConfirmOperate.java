package app.order.operate.launch;

import android.content.Context;

import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.http.ApiCallback;
import app.http.ApiErrors.ApiError;
import app.http.ApiObserver;
import app.net.RetrofitManager;
import app.order.operate.OrderOperate;
import app.ui.dialog.AlertDialog;
import app.ui.dialog.DialogButton;
import app.ui.util.GsonUtil;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.OrderOperateInfo;

import h.a.e_2;
import h.a.i_2;
import h.a.p.e.b.f0;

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
        builder.confirmListener = new AlertDialog.ConfirmDialogListener() {
            @Override
            public void onClick(AlertDialog dialog, DialogButton button) {
                dialog.dismiss();

                HashMap<String, String> map = new HashMap<>();
                map.put("dispatchno", info.orderInfo.dispatchno);

                e_2<CommonResponse> observable = RetrofitManager.getInstance().retrofit
                    .create(ApiService.class)
                    .revokeOrderCancel(map);

                ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonResponse model = (CommonResponse) result;
                        if (model.getCode() == 20000) {
                            AndroidUtils.postRefreshOrderList();
                        } else {
                            AndroidUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(ApiError error) {
                        AndroidUtils.showToast(error.message);
                    }
                };

                ApiObserver<CommonResponse> apiSubscriber = new ApiObserver(context,callback, false, true);
                e_2 scheduledObservable = observable.b(h.a.s.a_2.b_3);
                i_2 subscribeScheduler = h.a.s.a_2.b_3;
                h.a.p.b.b.a(subscribeScheduler, "scheduler is null");
                e_2 subscribedObservable = GsonUtil.toObservable(new f0(scheduledObservable, subscribeScheduler));
                i_2 observeScheduler = h.a.l.a.a_2.a;
                if (observeScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                subscribedObservable.a(observeScheduler).a(apiSubscriber);
            }
        };
        builder.cancelText = "";
        builder.show();
    }
}
