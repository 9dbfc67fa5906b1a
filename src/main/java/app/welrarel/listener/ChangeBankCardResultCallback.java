/*
 * Reports the result of a bank card change request. Response code 20000 shows a success toast and
 * closes ChangeBankCardActivity. Any other code shows the server's message, and a request error
 * shows the error's message.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangeBankCardActivity;

public class ChangeBankCardResultCallback implements ApiCallback<CommonResponse> {

    private final ChangeBankCardActivity activity;

    public ChangeBankCardResultCallback(ChangeBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse result) {
        if (result.getCode() == 20000) {
            AndroidUtils.showToast("修改成功");
            activity.finish();
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        // Only the error text is shown; the screen stays open.
        AndroidUtils.showToast(error.message);
    }

}
