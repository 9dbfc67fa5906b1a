/*
 * Handles the reply to a consult back submission from ConsultBackFragment. Once the fragment's
 * view is gone, both success and error replies are dropped. Otherwise, code 20000 broadcasts a
 * consult list refresh on the default EventBus and closes the host activity. Any other code, or an
 * error, shows the server or error message as a toast.
 */
package app.order.callback.consult;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.ConsultBackFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.account.EventType;
import app.common.base.event.EventMessage;
import app.android.util.AndroidUtils;
import org.greenrobot.eventbus.EventBus;

public class ConsultBackCallback implements ApiCallback {
    public final ConsultBackFragment fragment;

    public ConsultBackCallback(ConsultBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        CommonResponse response = (CommonResponse) result;
        if (fragment.getView() == null) {
            return;
        }

        if (response.getCode() == 20000) {
            // The event carries only the EVENT_REFRESH_CONSULT_LIST ordinal with both payloads
            // null, and receivers match it by ordinal, as EvaluationListFragment.onEvent does for
            // its own type.
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_CONSULT_LIST.ordinal(), null, null));
            fragment.getActivity().finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (fragment.getView() == null) {
            return;
        }

        AndroidUtils.showToast(error.message);
    }
}
