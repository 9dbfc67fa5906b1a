package app.net;

import android.text.TextUtils;

import app.android.util.AndroidUtils;
import com.fgs.common.application.CommonApplication;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class RetrofitManager {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object.
     */
    public static volatile RetrofitManager instance = null;

    public Retrofit retrofit;
    public ApiRequest config;

    public static RetrofitManager getInstance() {
        // The outer check avoids the lock once the instance exists, and the inner check stops a
        // second construction when two threads both saw null.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存拦截器
     */
    public final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String cacheControl = request.cacheControl().toString();
            if (!AndroidUtils.isNetworkConnected(CommonApplication.getContext())) {
                request = request.newBuilder()
                        // 无网络强制走缓存
                        .cacheControl(TextUtils.isEmpty(cacheControl) ? CacheControl.FORCE_NETWORK : CacheControl.FORCE_CACHE)
                        .build();
            }
            Response response = chain.proceed(request);
            // Connectivity is read again after the call, so this branch can differ from the
            // earlier one if the network changed in between. Offline, max-stale=172800 is 2 × 24 ×
            // 3600 seconds, so responses up to two days past expiry may be served.
            if (AndroidUtils.isNetworkConnected(CommonApplication.getContext())) {
                //有网络时,使用请求的缓存设置
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                //无网络时 设置过期为2天
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=172800")
                        .build();
            }
            return response;
        }
    };

}
