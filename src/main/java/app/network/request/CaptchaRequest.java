package app.network.request;

import android.content.Context;

import app.RequestHelper;
import app.api.ApiService;
import app.callback.ApiCallback;
import app.lifecycle.LifecycleProvider;
import app.net.RetrofitManager;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.CaptchaInfo;

/**
 * Requests an SMS code for the given captcha info, always with caching enabled.
 */
public class CaptchaRequest<T> extends RequestHelper {
    public void fetch(Context context, CaptchaInfo info, boolean showDialog
            , LifecycleProvider<T, T> provider, ApiCallback callback
    ) {
        // The final argument to sendRequest is the cache flag and is fixed to true here.
        sendRequest(context,RetrofitManager.getInstance().retrofit.create(ApiService.class).requestSmsCode(info),callback,provider,showDialog,true);
    }
}
