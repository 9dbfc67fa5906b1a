/*
 * Handles the withdraw apply reply. On code 20000 it parses the order result and opens the confirm
 * screen with the merchant id and the new order number. Otherwise it shows the server message.
 */
package app.withdraw.callback;

import android.os.Bundle;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.withdraw.WithdrawApplyResultInfo;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawConfirmActivity;
import com.lanbefen.welrarel.mvp.ui.activity.withdraw.WithdrawListActivity;

import app.callback.ApiCallback;
import base.callback.error.ApiError;
import com.hjq.toast.ToastUtils;
import app.util.StringUtils;

public class WithdrawApplyCallback implements ApiCallback {

    public final WithdrawListActivity activity;

    public WithdrawApplyCallback(WithdrawListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object json) {
        CommonResponse jsonResponse = (CommonResponse) json;

        if (jsonResponse.getCode() == 20000) {
            WithdrawApplyResultInfo withdrawApplyResultInfo =
                    StringUtils.parseData(jsonResponse, WithdrawApplyResultInfo.class);

            // A body that parses to nothing opens no screen and shows no message.
            if (withdrawApplyResultInfo == null) {
                return;
            }

            Bundle bundle = new Bundle();

            // merchantId comes from the list activity, where MerchantInfoCallback set it earlier.
            // orderNo is the number this apply call returned, not the row's own order_no.
            bundle.putString("merchantId", activity.merchantId);
            bundle.putString("orderNo", withdrawApplyResultInfo.OrderNo);

            activity.openActivity(WithdrawConfirmActivity.class, bundle);
        } else {
            ToastUtils.show(jsonResponse.getMsg());
        }
    }

    @Override
    public void onError(ApiError err) {
        ToastUtils.show(err.message);
    }

}
