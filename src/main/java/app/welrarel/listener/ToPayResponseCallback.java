/*
 * Launches a WeChat payment once the server returns the payment parameters. On code 20000 the
 * response data is passed to ToPayActivity.sendWeiXinPay; other codes and errors do nothing.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.bean.WXRequestBean;
import com.lanbefen.welrarel.mvp.ui.activity.ToPayActivity;

public class ToPayResponseCallback implements ApiCallback {

    private final ToPayActivity activity;

    public ToPayResponseCallback(ToPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {
            // The data must already be a WXRequestBean, or this cast throws ClassCastException.
            WXRequestBean bean = (WXRequestBean) response.getData();
            ToPayActivity.sendWeiXinPay(this.activity, bean);
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
