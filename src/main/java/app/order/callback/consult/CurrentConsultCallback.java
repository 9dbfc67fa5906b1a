/*
 * Loads the current consult into CurrentConsultFragment. With a live view, code 20000 clears the
 * list adapter, stores the returned ConsultInfo on the fragment and renders it. A null record, any
 * other code and an error each end in a toast, and nothing happens once the view is gone.
 */
package app.order.callback.consult;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;
import com.lanbefen.welrarel.mvp.ui.fragment.consult.CurrentConsultFragment;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

public class CurrentConsultCallback implements ApiCallback {
    public final CurrentConsultFragment fragment;

    public CurrentConsultCallback(CurrentConsultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        if (fragment.getView() == null) {
            return;
        }

        CommonResponse response = (CommonResponse) result;
        if (response.getCode() == 20000) {
            // The adapter is cleared and consultInfo is overwritten before the null check, so a
            // 20000 reply without data leaves an empty list and a null consultInfo.
            fragment.adapter.clear();
            ConsultInfo info = (ConsultInfo) response.getData();
            fragment.consultInfo = info;
            if (info != null) {
                fragment.showFeedbacks(info);
            } else {
                AndroidUtils.showToast("未获取到咨询信息");
            }
        } else {
            AndroidUtils.showToast("未获取到咨询信息");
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
