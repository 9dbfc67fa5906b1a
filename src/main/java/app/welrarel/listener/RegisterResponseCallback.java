/*
 * Completes registration in RegisterActivity. On code 20000 it stores the phone, returns it to the
 * caller with result code 1 and closes the activity; other codes show the server message, and
 * errors show their text.
 */
package app.welrarel.listener;

import android.content.Intent;
import android.os.Bundle;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.RegisterActivity;

public class RegisterResponseCallback implements ApiCallback {

    private final RegisterActivity activity;

    public RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object obj) {
        CommonResponse<?> response = (CommonResponse<?>) obj;
        if (response.getCode() == 20000) {
            UserInfoStore.Holder.INSTANCE.setPhone(this.activity.phone);
            // The activity's own launch intent is reused as the result, with the phone added under
            // the key phone.
            Intent intent = this.activity.getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("phone", this.activity.phone);
            intent.putExtras(bundle);
            // setResult must come before finish so the caller receives code 1 and the phone.
            this.activity.setResult(1, intent);
            AndroidUtils.showToast("注册成功");
            this.activity.finish();
        } else {
            AndroidUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
