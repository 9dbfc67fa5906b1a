/*
 * Sends the caller's params to getDriverModel and, unlike most request classes here, lets the
 * caller choose the last request argument.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import java.util.Map;

public class ParamsRequest extends RequestHelper {
    /**
     * usingCache is passed through unchanged as request's final argument, where the other classes
     * hard-code true.
     */
    public void fetch(Context context, Map params
            , boolean showDialog, boolean usingCache, ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getDriverModel(params),callback,provider,showDialog,usingCache);
    }
}
