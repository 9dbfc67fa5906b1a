/*
 * Handles the merchant lookup reply for the withdraw list screen. It stores the merchant id on the
 * activity, then either loads the list or shows the empty state.
 */
package app.withdraw.callback;

import android.text.TextUtils;

import com.fgs.common.CommonDataListActivity;
import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.businessBank.BusinessMerchantInfo;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawListActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.hjq.toast.ToastUtils;
import app.util.StringUtils;

public class MerchantInfoCallback implements ApiCallback {

    public final WithdrawListActivity activity;

    public MerchantInfoCallback(WithdrawListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object json) {
        CommonResponse jsonResponse = (CommonResponse) json;

        if (jsonResponse.getCode() == 20000) {
            BusinessMerchantInfo businessMerchantInfo =
                    StringUtils.parseData(jsonResponse, BusinessMerchantInfo.class);

            // A body that parses to nothing leaves the screen as it is: no loading and no empty
            // state.
            if (businessMerchantInfo == null) {
                return;
            }

            // The id is written to the activity even when it is empty. WithdrawSubmitListener
            // later reads it and refuses to submit without one.
            if (!TextUtils.isEmpty(activity.merchantId = businessMerchantInfo.merchantId)) {
                CommonDataListActivity listActivity = activity;
                // isRefresh is set before loadData(1, true) is called through the base list type.
                listActivity.isRefresh = true;
                listActivity.loadData(1, true);
            } else {
                activity.showEmpty();
            }
        } else {
            activity.showEmpty();
        }
    }

    @Override
    public void onError(ApiError err) {
        ToastUtils.show(err.message);
    }

}
