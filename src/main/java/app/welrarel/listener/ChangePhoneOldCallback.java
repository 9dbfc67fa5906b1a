/*
 * Handles the reply to a request from ChangePhoneOldActivity. When the response code is 20000 it
 * opens ChangePhoneNewActivity from the held activity. Any other code shows the server message as
 * a toast, and a transport error shows the error text.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneNewActivity;
import com.lanbefen.welrarel.mvp.ui.activity.ChangePhoneOldActivity;

/*
* @ClassName: ChangePhoneOldCallback
*/
public class ChangePhoneOldCallback implements ApiCallback {

    public final ChangePhoneOldActivity activity;

    public ChangePhoneOldCallback(ChangePhoneOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the request layer hands over a CommonResponse; any other object throws
        // ClassCastException here.
        CommonResponse result = (CommonResponse) o;
        if (result.getCode() == 20000) {
            activity.openActivity(ChangePhoneNewActivity.class);
        } else {
            AndroidUtils.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
