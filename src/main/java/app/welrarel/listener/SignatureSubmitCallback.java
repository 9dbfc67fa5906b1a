/*
 * Handles the reply to the signimage update that SignatureUploadListener sends. On response code
 * 20000 it sends makeAnchor with the stored phone as driverTel, and SignatureResponseCallback
 * handles that reply. Other codes and transport errors toast their message.
 */
package app.welrarel.listener;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.ui.base.RequestHelper;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;
import app.api.ApiService;
import app.prefs.UserInfoStore;
import app.network.request.ParamsRequest;
import app.util.StringUtils;
import com.fgs.common.CommonResponse;
import com.fgs.common.entity.PictureInfo;
import com.lanbefen.welrarel.mvp.ui.activity.SignatureActivity;

import java.util.HashMap;

/*
* @ClassName: SignatureSubmitCallback
*/
public class SignatureSubmitCallback implements ApiCallback {

    public final SignatureActivity activity;
    public final Bitmap bitmap;
    public final PictureInfo pictureInfo;

    public SignatureSubmitCallback(SignatureActivity activity, Bitmap bitmap, PictureInfo pictureInfo) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.pictureInfo = pictureInfo;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        if (response.getCode() == 20000) {
            if (this.activity == null) {
                throw null;
            }
            String phone = UserInfoStore.Holder.INSTANCE.getPhone();
            // A null or empty stored phone skips the makeAnchor request entirely, with no message
            // shown to the user.
            if (!TextUtils.isEmpty(phone)) {
                HashMap<String, String> params = StringUtils.createMap("driverTel", phone);
                RequestHelper request = new ParamsRequest();
                // The signature screen has finished already, so the request is not tied to it.
                SignatureResponseCallback callback = new SignatureResponseCallback(activity);
                RetrofitManager client = RetrofitManager.getInstance();
                // Each call creates a new ApiService proxy from the shared Retrofit instance.
                ApiService service = client.retrofit.create(ApiService.class);
                // false matches the flag that SignatureUploadListener passes for the update
                // request.
                request.request(activity, false, service.makeAnchor(params), callback);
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
