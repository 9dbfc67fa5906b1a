/*
 * Offers two fetch overloads that both let the caller choose usingCache: one without parameters
 * calls getDriverInfo, the other takes a Map and calls getBindBankModel.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import java.util.Map;

public class QueryRequest extends RequestHelper {
    /**
     * showDialog comes before usingCache here and in the Map overload.
     */
    public void fetch(Context context, boolean showDialog, boolean usingCache
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).getDriverInfo(), callback, provider, showDialog, usingCache);
    }

    /**
     * The params map is raw and is forwarded unchanged.
     */
    public void fetch(Context context, Map params, boolean showDialog
            , boolean usingCache, ObservableTransformer provider, ApiCallback callback
    ) {
        request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).getBindBankModel(params), callback, provider, showDialog, usingCache);
    }
}
