/*
 * Accepts the reply to a request from OrderDeliveryActivity without updating the screen or showing
 * any message, for replies and errors alike.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderDeliveryActivity;

/*
* @ClassName: DeliveryResponseCallback
*/
public class DeliveryResponseCallback implements ApiCallback {

    public final OrderDeliveryActivity activity;

    public DeliveryResponseCallback(OrderDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the reply is not a CommonResponse.
        CommonResponse response = (CommonResponse) o;
        response.getCode();
    }

    @Override
    public void onError(ApiError error) {
    }
}
