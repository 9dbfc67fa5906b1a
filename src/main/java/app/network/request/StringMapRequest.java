/*
 * Sends a Map<String, String> to capitalList. It is the only request here whose map has typed
 * string keys and values.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import java.util.Map;

public class StringMapRequest<T> extends RequestHelper {
    /**
     * The transformer uses the class's T, and the final request argument is fixed to true.
     */
    public void fetch(Context context, Map<String, String> data, boolean showDialog
            , ObservableTransformer<T, T> provider, ApiCallback callback
    ) {
        request(context, RetrofitManager.getInstance().retrofit.create(ApiService.class).capitalList(data), callback, provider, showDialog, true);
    }
}
