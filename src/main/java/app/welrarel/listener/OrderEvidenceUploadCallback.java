/*
 * Gates the evidence upload on the preceding request. When that request returns code 20000, it
 * calls uploadEvidence with the params and key captured at construction. Otherwise it shows the
 * server message in a toast, with a re-upload prompt appended. Request errors show their message
 * in a toast.
 */
package app.welrarel.listener;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.ui.activity.OrderEvidenceActivity;

import java.util.Map;

import app.android.util.AndroidUtils;
import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class OrderEvidenceUploadCallback implements ApiCallback {
    public final OrderEvidenceActivity activity;
    /**
     * params and key are kept from construction and passed on only on success. The raw Map type
     * means their key and value types are not checked.
     */
    public final Map params;
    public final String key;

    public OrderEvidenceUploadCallback(OrderEvidenceActivity activity, Map params, String key) {
        this.activity = activity;
        this.params = params;
        this.key = key;
    }
    @Override
    public void onSuccess(Object result) {
        CommonResponse base = (CommonResponse) result;
        if (base.getCode() == 20000) {
            OrderEvidenceActivity.uploadEvidence(activity, params, key);
        } else {
            AndroidUtils.showToast(base.getMsg() + "，请重新上传单据照片");
        }
    }

    @Override
    public void onError(ApiError error) {
        AndroidUtils.showToast(error.message);
    }
}
