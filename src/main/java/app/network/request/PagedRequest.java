package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

/**
 * Base for MerchantRequest and PagedListRequest. fetch takes no query parameters, and caching is
 * always on.
 */
public class PagedRequest<T> extends RequestHelper {
    public void fetch( Context context, boolean showDialog
            , LifecycleProvider<T,T> provider, ApiCallback callback
    ) {
        // A new ApiService proxy is created from the shared Retrofit instance on every call.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getMerchant(),callback,provider,showDialog,true);
    }
}
