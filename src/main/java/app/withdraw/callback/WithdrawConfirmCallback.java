package app.withdraw.callback;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawConfirmActivity;

import app.account.EventType;
import app.common.callback.ApiCallback;
import app.common.callback.error.ApiError;
import app.common.event.EventMessage;
import app.common.util.ToastUtils;
import j.b.a.c_2;

public class WithdrawConfirmCallback implements ApiCallback {

    public final WithdrawConfirmActivity activity;

    public WithdrawConfirmCallback(WithdrawConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object json) {
        CommonResponse jsonResponse = (CommonResponse) json;

        if (jsonResponse.getCode() == 20000) {
            ToastUtils.show("");
            c_2 withdrawListBus = c_2.b();
            EventType withdrawListEvent = EventType.EVENT_REFRESH_WITHDRAW_LIST;
            withdrawListBus.b(new EventMessage(2, null, null));
            c_2 capitalAccountBus = c_2.b();
            EventType capitalAccountEvent = EventType.EVENT_REFRESH_CAPITAL_ACCOUNT_LIST;
            capitalAccountBus.b(new EventMessage(1, null, null));
            activity.finish();
        } else {
            ToastUtils.show(jsonResponse.getMsg());
        }
    }

    @Override
    public void onError(ApiError err) {
        ToastUtils.show(err.message);
    }

}
