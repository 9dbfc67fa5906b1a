/*
 * Groups eight website-order and payment calls. Each method asks the Retrofit held by
 * RetrofitManager.getInstance() to create an ApiService, picks one endpoint, and passes the call
 * to the inherited request with the caller's callback, transformer and dialog flag. The class has
 * no fields, so the methods share no state and can be called in any order. Every method passes
 * true as the last request argument, the slot ParamsRequest and QueryRequest expose as usingCache.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import java.util.Map;

public class BatchRequest extends RequestHelper {
    /**
     * The params map is raw, so its key and value types are not checked at compile time; it goes
     * unchanged to websiteordercancel.
     */
    public void cancelOrder(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).websiteordercancel(params),callback,provider,showDialog,true);
    }

    /**
     * Uses the same argument order as its siblings; only the endpoint, websiteorderreceive,
     * differs.
     */
    public void receiveWebsiteOrder(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).websiteorderreceive(params),callback,provider,showDialog,true);
    }

    /**
     * The endpoint called is websiteordersend, not one named after receipts.
     */
    public void submitReceipt(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).websiteordersend(params),callback,provider,showDialog,true);
    }

    /**
     * The ApiService is created again on each call, because no service object is kept between
     * calls.
     */
    public void reportAction(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).reportAction(params),callback,provider,showDialog,true);
    }

    /**
     * Sends the params to getCertificateEndTime; any date handling happens outside this class.
     */
    public void fetchCertificateEndTime(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getCertificateEndTime(params),callback,provider,showDialog,true);
    }

    /**
     * This method calls getWebsiteOrderModel.
     */
    public void getWebsiteOrder(Context context, Map params
            , boolean showDialog, ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getWebsiteOrderModel(params),callback,provider,showDialog,true);
    }

    /**
     * The Map is forwarded unchanged to orderList.
     */
    public void fetchOrderList(Context context, Map params
            , boolean showDialog, ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).orderList(params),callback,provider,showDialog,true);
    }

    /**
     * The Map is forwarded unchanged to wepayTest.
     */
    public void testWechatPay(Context context, Map params
            , boolean showDialog, ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).wepayTest(params),callback,provider,showDialog,true);
    }
}
