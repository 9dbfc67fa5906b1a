/*
 * Handles the reply to a request made from ChangePhoneOldActivity. A response code of 20000 starts
 * that screen's countdown through its static startCountDown. Any other code toasts the server
 * message, and a transport error toasts the error text.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneOldActivity;

/*
* @ClassName: ChangePhoneOldSuccessCallback
*/
public class ChangePhoneOldSuccessCallback implements ApiCallback {

    public final ChangePhoneOldActivity activity;

    public ChangePhoneOldSuccessCallback(ChangePhoneOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse result = (CommonResponse) o;
        if (result.getCode() == 20000) {
            // The static helper is given the activity instance this callback was built with.
            ChangePhoneOldActivity.startCountDown(this.activity);
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
