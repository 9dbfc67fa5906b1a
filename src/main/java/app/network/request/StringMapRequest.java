package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

import java.util.Map;

/**
 * Lists capital details from a string-to-string map, with caching always enabled.
 */
public class StringMapRequest<T> extends RequestHelper {
    public void fetch(Context context, Map<String, String> data, boolean showDialog
            , LifecycleProvider<T, T> provider, ApiCallback callback
    ) {
        // The map is passed to the API unchanged; no keys are added or checked here.
        sendRequest(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).listCapitalDetails(data), callback, provider, showDialog, true);
    }
}
