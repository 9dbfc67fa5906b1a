package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

import java.util.Map;

/**
 * Queries Alipay status with the caller's params. Caching is always on, with no flag exposed to
 * callers.
 */
public class ReportRequest extends RequestHelper {
    public void fetch(Context context, Map params
            , boolean showDialog, LifecycleProvider provider, ApiCallback callback
    ) {
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getAlipayStatus(params),callback,provider,showDialog,true);
    }
}
