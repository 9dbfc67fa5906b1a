package app.driver.core.mvp.ui.listener.bank.gm;

import android.text.TextUtils;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.LeaderAgreeBean;
import com.lanbefen.welrarel.mvp.ui.activity.bankBind.gm.GMMerchantInActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.android.util.AndroidUtils;

/**
 * change activity contents
 */
public class LeaderAgreeCallback implements ApiCallback {

    public final GMMerchantInActivity activity;

    public LeaderAgreeCallback(GMMerchantInActivity gmMerchantInActivity) {
        activity = gmMerchantInActivity;
    }

    @Override
    public void onSuccess(Object o) {
        CommonResponse response = (CommonResponse) o;
        // Only code 20000 is handled, and other codes show nothing. Null data shows the server
        // message. An empty card user name leaves the name field as it is.
        if (response.getCode() == 20000){
            activity.agreementBean = ((LeaderAgreeBean) response.getData());
            if (activity.agreementBean != null){
                if (!TextUtils.isEmpty(activity.agreementBean.getBankCardUserName())){
                    activity.mNameInputItemView.setContent(activity.agreementBean.getBankCardUserName());
                }
            }else {
                AndroidUtils.showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onError(ApiError apiError) {
        // Errors reach the user only as a toast.
        AndroidUtils.showToast(apiError.message);
    }
}
