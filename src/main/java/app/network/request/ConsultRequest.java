/*
 * Offers two fetch overloads for feedback: one sends a ConsultInfo body to feedBackPost, the other
 * sends a Map to feedBackTopOneFeedBack.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import com.lanbefen.welrarel.mvp.model.enty.consult.ConsultInfo;

import java.util.Map;

public class ConsultRequest extends RequestHelper {
    /**
     * The overloads differ only in the type of the second argument.
     */
    public void fetch(Context context, ConsultInfo info, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackPost(info),callback,provider,showDialog,true);
    }

    /**
     * Because ConsultInfo and Map are unrelated types, calling fetch with a bare null second
     * argument does not compile: the call is ambiguous.
     */
    public void fetch(Context context, Map params, boolean showDialog
            , ObservableTransformer provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).feedBackTopOneFeedBack(params),callback,provider,showDialog,true);
    }
}
