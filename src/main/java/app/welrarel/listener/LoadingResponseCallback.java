/*
 * Receives the reply to a request made by OrderLoadingActivity. A response code of 20000 writes
 * the response text to the log under the "fei" tag. Any other code, and any transport error, is
 * dropped without a message.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderLoadingActivity;

/*
* @ClassName: LoadingResponseCallback
*/
public class LoadingResponseCallback implements ApiCallback {

    public final OrderLoadingActivity activity;

    public LoadingResponseCallback(OrderLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            AndroidUtils.logLongInfo("fei", response.toString());
        }
    }

    @Override
    public void onError(ApiError error) {
    }
}
