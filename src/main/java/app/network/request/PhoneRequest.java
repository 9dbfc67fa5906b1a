/*
 * Wraps two unrelated ApiService calls: a map-based websitesourcelist lookup, and a phoneRecord
 * save whose body is a SavePhoneBean.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import com.lanbefen.welrarel.mvp.model.enty.vehilceLocation.SavePhoneBean;

import java.util.Map;

public class PhoneRequest extends RequestHelper {
    /**
     * Both methods pass the raw transformer and callback to request unchanged and fix the final
     * argument to true.
     */
    public void fetchWebsiteSourceList(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        // Lists website sources.
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).websitesourcelist(params),callback,provider,showDialog,true);
    }

    /**
     * The SavePhoneBean is sent whole as the phoneRecord body; no map is built from it.
     */
    public void save(Context context, SavePhoneBean bean, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).phoneRecord(bean),callback,provider,showDialog,true);
    }
}
