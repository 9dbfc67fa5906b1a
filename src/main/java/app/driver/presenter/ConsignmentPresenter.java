/*
 * Sends two kinds of order request for the driver screens and routes each reply to the view.
 * loadOrders passes the caller's parameters to robOrder and picks a view method by reply code.
 * submitOrderStatus packs bill number, type and phone into a SaveOpenBean for ordersourceHistory
 * and only logs success. Both build the ApiService from the shared RetrofitManager instance on
 * every call and read view when the call is made, so a view must be attached first.
 */
package app.driver.presenter;

import android.content.Context;
import android.util.Log;

import com.fgs.common.CommonResponse;
import com.lanbefen.welrarel.bean.SaveOpenBean;

import java.util.Map;

import app.api.ApiService;
import app.driver.contract.OrderPresenter;
import app.driver.contract.OrderView;
import app.network.request.BatchRequest;
import app.network.request.PhoneRequest;
import app.callback.ApiCallback;
import base.callback.error.ApiError;
import app.net.RetrofitManager;
import app.android.util.AndroidUtils;

/**
 * Sends requests through consignmentModel, a PhoneRequest. The view must be an OrderView, because
 * its bindToLifecycle() is cast from it for each request.
 */
public class ConsignmentPresenter extends OrderPresenter {

    public BatchRequest orderModel;
    public PhoneRequest consignmentModel;
    public Context context;

    public ConsignmentPresenter(Context context) {
        this.context = context;
        consignmentModel = new PhoneRequest();
        orderModel = new BatchRequest();
    }


    @Override
    public void loadOrders(Map<String, String> params, boolean isClear) {
        // The cast through raw Map reuses the same map as Map<String, Object>; nothing is copied
        // or converted.
        consignmentModel.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).robOrder((Map<String, Object>) (Map) params), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse<?> response = (CommonResponse<?>) o;
                // Code 20000 refreshes the order list before showing the grab result; 20005 hands
                // the whole response to the view; any other code shows only its message.
                if (response.getCode() == 20000) {
                    AndroidUtils.postRefreshOrderList();
                    view.showGrabSuccess(response);
                } else if (response.getCode() == 20005) {
                    view.showResponse(response);
                } else {
                    view.showMessage(response.getMsg());
                }
            }

            @Override
            public void onError(ApiError apiError) {
                view.showMessage(apiError.message);
            }
        }, this.view.bindToLifecycle(), true, true);

    }

    /**
     * 保存单据开单状态
     *
     * @param billno
     * @param type
     * @param phone
     */
    @Override
    public void submitOrderStatus(String billno, int type, String phone) {
        SaveOpenBean saveOpenBean = new SaveOpenBean();
        saveOpenBean.setBillno(billno);
        // The int is sent as its decimal text, so 2 becomes "2".
        saveOpenBean.setType(type + "");
        saveOpenBean.setTelphone(phone);
        consignmentModel.request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).ordersourceHistory(saveOpenBean), new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                CommonResponse<?> response = (CommonResponse<?>) o;
                if (response.getCode() == 20000) {
                    // Other codes, and errors in the empty onError below, pass silently.
                    Log.e("alex", response.getCode() + ":保存成功");
                }
            }
            @Override
            public void onError(ApiError apiError) {

            }
        }, this.view.bindToLifecycle(), true, true);

    }

}
