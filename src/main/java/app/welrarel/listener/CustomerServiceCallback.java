/*
 * Receives the user-info reply for CustomerServiceActivity. On response code 20000 it stores the
 * returned UserInfo on the activity, copies its vehiclenum and name into MainActivity's static
 * vehicleNumber and driverName, and shows the contact details. Other codes and transport errors
 * are shown as toasts.
 */
package app.welrarel.listener;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;
import com.lanbefen.welrarel.mvp.ui.activity.CustomerServiceActivity;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

/*
* @ClassName: CustomerServiceCallback
*/
public class CustomerServiceCallback implements ApiCallback {

    public final CustomerServiceActivity activity;

    public CustomerServiceCallback(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            activity.userInfo = (UserInfo) response.getData();
            // A null data payload leaves the activity's userInfo null and skips both the static
            // fields and the contact display, with no message shown.
            if (activity.userInfo != null) {
                MainActivity.vehicleNumber = activity.userInfo.vehiclenum;
                MainActivity.driverName = activity.userInfo.name;
                activity.showContactInfo(activity.userInfo);
            }
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
