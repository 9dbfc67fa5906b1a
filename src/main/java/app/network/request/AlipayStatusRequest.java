/*
 * Passes the caller's params map to ApiService.alipayStatus and hands the resulting call to the
 * inherited request, along with the callback, transformer and dialog flag.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import java.util.Map;

public class AlipayStatusRequest extends RequestHelper {
    public void fetch(Context context, Map params
            , boolean showDialog, ObservableTransformer provider, ApiCallback callback
    ) {
        // The final true fills the slot that ParamsRequest exposes as usingCache, so callers of
        // this class cannot change it.
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).alipayStatus(params),callback,provider,showDialog,true);
    }
}
