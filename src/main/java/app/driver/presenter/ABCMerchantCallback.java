/*
 * Handles the reply to a merchant-info request for MerchantPresenter. On the success code it
 * parses the response data into ABCMerchantInfo and has the view save its SubMerId. Other codes
 * and transport errors show the message, and nothing happens once the presenter's view is gone.
 */
package app.driver.presenter;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.mvp.model.enty.ABCMerchantInfo;

import app.callback.ApiCallback;
import base.callback.error.ApiError;

public class ABCMerchantCallback implements ApiCallback {
    public final MerchantPresenter merchantPresenter;

    public ABCMerchantCallback(MerchantPresenter presenter) {
        merchantPresenter = presenter;
    }

    @Override
    public void onSuccess(Object params) {
        CommonResponse response = (CommonResponse) params;
        if (null == merchantPresenter.view) {
            return;
        }

        if (response.getCode() == 20000) {
            // The data is turned into its string form and passed to GsonUtil.fromJson along with
            // ABCMerchantInfo.class.
            String json = response.getData().toString();
            ABCMerchantInfo merchantInfo = app.common.util.GsonUtil.fromJson(json, ABCMerchantInfo.class);
            if (null != merchantInfo) {
                // The account comes from merchantPresenter.merchantInfo and not from the reply, so
                // that field must be set before this reply arrives. A null parse result saves
                // nothing and shows no message.
                merchantPresenter.view.saveCredentials(merchantInfo.SubMerId, merchantPresenter.merchantInfo.account);
            }
        } else {
            merchantPresenter.view.showMessage(response.getMsg());
        }
    }

    @Override
    public void onError(ApiError error) {
        if (null != merchantPresenter.view) {
            merchantPresenter.view.showMessage(error.message);
        }
    }
}
