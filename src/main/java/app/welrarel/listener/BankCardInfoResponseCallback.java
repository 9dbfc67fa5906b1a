/*
 * Handles the reply to a bank card request made from the bank card info screen. A reply with code
 * 20000 closes that screen. Any other code, or a request error, shows a toast with the server or
 * error message.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.BankCardInfoActivity;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

/**
 * 银行卡信息界面——接口回调
 */
public class BankCardInfoResponseCallback implements ApiCallback {
    public final BankCardInfoActivity activity;

    public BankCardInfoResponseCallback(BankCardInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CommonResponse response = (CommonResponse) data;
        // 20000 is the only code taken as success. On any other code the screen stays open.
        if (response.getCode() == 20000) {
            activity.finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
