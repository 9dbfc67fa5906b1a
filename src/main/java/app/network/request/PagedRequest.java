/*
 * Issues the parameterless getMerchant call through the inherited request. MerchantRequest and
 * PagedListRequest extend this class and inherit this fetch.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

public class PagedRequest<T> extends RequestHelper {
    /**
     * Takes no params map, unlike most fetch methods here; the last argument is fixed to true.
     */
    public void fetch( Context context, boolean showDialog
            , ObservableTransformer<T,T> provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getMerchant(),callback,provider,showDialog,true);
    }
}
