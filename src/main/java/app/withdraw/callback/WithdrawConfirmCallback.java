/*
 * Handles the withdraw confirm reply. On code 20000 it tells the withdraw list and capital account
 * screens to refresh and closes the confirm screen. Otherwise it shows the server message.
 */
package app.withdraw.callback;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawConfirmActivity;

import app.account.EventType;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.common.base.event.EventMessage;
import com.hjq.toast.ToastUtils;
import org.greenrobot.eventbus.EventBus;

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
            EventBus withdrawListBus = EventBus.getDefault();
            // Each event carries its EventType ordinal as the code and no payload, so subscribers
            // match on that ordinal. Both posts go to the same default bus.
            withdrawListBus.post(new EventMessage(EventType.EVENT_REFRESH_WITHDRAW_LIST.ordinal(), null, null));
            EventBus capitalAccountBus = EventBus.getDefault();
            capitalAccountBus.post(new EventMessage(EventType.EVENT_REFRESH_CAPITAL_ACCOUNT_LIST.ordinal(), null, null));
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
