/*
 * Sends a CaptchaInfo body to getSMSCode through the inherited request, with the last request
 * argument fixed to true.
 */
package app.network.request;

import android.content.Context;

import app.ui.base.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import io.reactivex.ObservableTransformer;
import app.net.RetrofitManager;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;

public class CaptchaRequest<T> extends RequestHelper {
    /**
     * Unlike the map-based requests, the transformer is typed ObservableTransformer<T, T> with the
     * class's own T.
     */
    public void requestSmsCode(Context context, CaptchaInfo info, boolean showDialog
            , ObservableTransformer<T, T> provider, ApiCallback callback
    ) {
        request(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).getSMSCode(info),callback,provider,showDialog,true);
    }
}
