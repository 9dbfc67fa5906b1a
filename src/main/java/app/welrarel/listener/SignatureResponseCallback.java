/*
 * Receives the reply to the makeAnchor request sent by SignatureSubmitCallback. Response code
 * 20000 needs no further action. Any other code shows the server message, and a transport error
 * shows the error text.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;

/*
* @ClassName: SignatureResponseCallback
*/
public class SignatureResponseCallback implements ApiCallback {

    public final SignatureActivity activity;

    public SignatureResponseCallback(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            response.getData();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
