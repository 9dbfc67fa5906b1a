package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

import java.util.Map;

/**
 * Loads the driver model with the caller's params. Unlike most requests here, the caller chooses
 * caching.
 */
public class ParamsRequest extends RequestHelper {
    public void fetch(Context context, Map params
            , boolean showDialog, boolean usingCache, LifecycleProvider provider, ApiCallback callback
    ) {
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getDriverModel(params),callback,provider,showDialog,usingCache);
    }
}
