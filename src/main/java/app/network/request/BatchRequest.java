package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

import java.util.Map;

/**
 * Every method builds a fresh ApiService proxy, passes the params map unchanged and fixes caching
 * to true. Callers control only the dialog and lifecycle.
 */
public class BatchRequest extends RequestHelper {
    public void cancelWebsiteOrder(Context context, Map params, boolean showDialog
            , LifecycleProvider provider, ApiCallback callback
    ) {
        // Cancels a website order. The caching flag is still true, as in every method of this
        // class.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).cancelWebsiteOrder(params),callback,provider,showDialog,true);
    }

    public void receiveWebsiteOrder(Context context, Map params, boolean showDialog
            , LifecycleProvider provider, ApiCallback callback
    ) {
        // Receives a website order. The argument order matches its siblings: call, callback,
        // provider, dialog, cache.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).receiveWebsiteOrder(params),callback,provider,showDialog,true);
    }

    public void sendWebsiteOrder(Context context, Map params, boolean showDialog
            , LifecycleProvider provider, ApiCallback callback
    ) {
        // Sends a website order with the given params. No key is added or validated before the
        // call.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).sendWebsiteOrder(params),callback,provider,showDialog,true);
    }

    public void getCertificateEndDays(Context context, Map params, boolean showDialog
            , LifecycleProvider provider, ApiCallback callback
    ) {
        // Gets certificate end days. The response is delivered through the callback.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getCertificateEndDays(params),callback,provider,showDialog,true);
    }

    public void getWebsiteOrder(Context context, Map params
            , boolean showDialog, LifecycleProvider provider, ApiCallback callback
    ) {
        // Fetches a single website order with the params supplied by the caller.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getWebsiteOrder(params),callback,provider,showDialog,true);
    }

    public void listWebsiteOrders(Context context, Map params
            , boolean showDialog, LifecycleProvider provider, ApiCallback callback
    ) {
        // Lists website orders. Any paging keys must already be in params.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).listWebsiteOrders(params),callback,provider,showDialog,true);
    }

    public void testWechatPay(Context context, Map params
            , boolean showDialog, LifecycleProvider provider, ApiCallback callback
    ) {
        // Calls the testWechatPay endpoint with caching fixed to true.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).testWechatPay(params),callback,provider,showDialog,true);
    }
}
