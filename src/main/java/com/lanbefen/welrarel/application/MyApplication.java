/*
 * Sets up process-wide state when the app starts. It replaces the default HttpsURLConnection trust
 * and host-name checks with wrappers around the system ones. It then builds one shared OkHttp
 * client and Retrofit instance on RetrofitManager, using base URLs stored in UserInfoStore
 * preferences. Last, it applies per-process setup chosen by the running process name. Steps in
 * onCreate depend on their order, because later steps read values that earlier ones store, such as
 * ImageUtils.context and retrofitManager.config.
 */
package com.lanbefen.welrarel.application;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.fgs.common.application.CommonApplication;
import com.hdgq.locationlib.LocationOpenApi;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.lanbefen.welrarel.BuildConfig;
import com.lanbefen.welrarel.R;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;
import com.lanbefen.welrarel.service.LocationService;

import app.net.ApiRequest;
import app.net.RetrofitManager;
import app.net.SignInterceptor;
import app.prefs.UserInfoStore;
import app.common.account.AccountManager;
import app.android.util.AndroidUtils;
import app.daemon.core.DaemonNotification;
import app.api.AuthInterceptor;
import app.media.helper.image.util.ImageUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.net.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class MyApplication extends CommonApplication {

    public IWXAPI weiXinApi;
    /**
     * Installs a TLS socket factory and a host-name verifier as the HttpsURLConnection defaults
     * for the whole process. The server certificate check and the host-name check forward to the
     * platform's default trust manager and verifier, and client certificates are not checked. Any
     * exception during setup is swallowed, which leaves the previous defaults in place.
     */
    public static void handleSSLHandshake() {
        try {
            // Server certificates and host names are checked as the system checks them
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Assumes the default factory's first trust manager is an X509TrustManager; if not,
            // the cast throws and the catch below leaves the defaults unchanged.
            final X509TrustManager systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];
            final HostnameVerifier systemVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) {
                            // 什么都不要做
                        }
                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            systemTrustManager.checkServerTrusted(chain, authType);
                        }
                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return systemTrustManager.getAcceptedIssuers();
                        }
                    }
            };
            SSLContext sc = SSLContext.getInstance("TLS");
            // A null key manager array means this context presents no client certificate.
            sc.init(null, trustAllCerts, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return systemVerifier.verify(hostname, session);
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void initPlatformSDK() {
        LocationOpenApi.init(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    //获取微信对象
    public IWXAPI getWeiXin() {
        return weiXinApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on, AccountManager receives the lifecycle callbacks of every activity in this
        // process.
        registerActivityLifecycleCallbacks(AccountManager.getInstance());
        initPlatformSDK();
        handleSSLHandshake();
        RetrofitManager retrofitManager = RetrofitManager.getInstance();
        // Must be set before the cache directory is resolved below, because that step reads
        // ImageUtils.context.
        ImageUtils.context = getApplicationContext();
        ApiRequest.ApiRequestBuilder requestBuilder = new ApiRequest.ApiRequestBuilder();
        // 服务器地址取切换后保存的设置，未保存时用默认地址
        UserInfoStore store = UserInfoStore.Holder.INSTANCE;
        // These values are read once; the Retrofit base URL is fixed when Retrofit is built below,
        // so a later change to these keys needs a new Retrofit instance.
        requestBuilder.hostUrl = store.preferences.getString("baseUrl", "https://service.example/api/");
        requestBuilder.imgUrl = store.preferences.getString("baseImageUrl", "https://service.example/picture/");
        requestBuilder.h5Url = store.preferences.getString("baseWebUrl", "https://service.example/api/");
        //下载地址
        requestBuilder.downLoadInfoUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.lanbefen.welrarel";
        requestBuilder.homeClass = MainActivity.class;
        // config must be assigned before the Retrofit builder below reads config.url.
        retrofitManager.config = new ApiRequest(requestBuilder);
        // The stored phone info is handed to SignInterceptor; an empty string is used when nothing
        // is stored.
        String string = store.preferences.getString("phoneInfo", "");

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // 仅在调试包中输出请求与响应内容
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        File                       mHttpCacheDirectory = new File(ImageUtils.context.getCacheDir(), "cache");
        // 100 * 1024 * 1024 = 104,857,600 bytes, so the HTTP response cache is capped at 100 MiB.
        int                        cacheSize           = 100 * 1024 * 1024;
        Cache       mCache              = new Cache(mHttpCacheDirectory, cacheSize);
        SignInterceptor            signInterceptor     = new SignInterceptor(retrofitManager, string);
        // Both timeouts are 60 * 1000 ms = 60 s. Application interceptors run in the order they
        // are added, so the logging interceptor sees each request after cacheInterceptor and
        // signInterceptor have handled it. cacheInterceptor is also registered as a network
        // interceptor, so it runs again on requests that reach the network.
        OkHttpClient.Builder builder=new OkHttpClient.Builder()
                .readTimeout(60*1000, TimeUnit.MILLISECONDS)
                .connectTimeout(60*1000, TimeUnit.MILLISECONDS)
                .addInterceptor(retrofitManager.cacheInterceptor)
                .addNetworkInterceptor(retrofitManager.cacheInterceptor)
                .addInterceptor(signInterceptor)
                .addInterceptor(interceptor)
                .cache(mCache);
        // Connections go direct and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);


        // AuthInterceptor is added last among the network interceptors, so it runs after
        // cacheInterceptor's network pass.
        OkHttpClient okHttpClient = builder
                .addNetworkInterceptor(new AuthInterceptor())
                .build();
        // Scalars is registered before Gson because Retrofit uses the first converter that accepts
        // a type. String and primitive bodies stay raw, and every other type goes to Gson.
        retrofitManager.retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(retrofitManager.config.url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();


        Context context = getApplicationContext();
        // Application.onCreate runs once in each process of the app, so this name decides which
        // process-specific setup applies. It stays empty if no entry matches the pid, and an empty
        // name falls to the default branch.
        String    processName = "";
        int       pid         = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses){
                    if (processInfo.pid == pid) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
        }
        // Only the watch process sets the daemon service class and its notification icon, title
        // and text; the main and work processes only log.
        switch (processName) {
            // 主进程
            case "com.lanbefen.welrarel":
                Log.d("wsh-daemon", "");
                break;
            // 工作进程
            case "com.lanbefen.welrarel:work":
                Log.d("wsh-daemon", "启动了工作进程");
                break;
            // 守护进程
            case "com.lanbefen.welrarel:watch":
                AndroidUtils.daemonServiceClass = LocationService.class;
                DaemonNotification.icon = R.mipmap.icon_app;
                DaemonNotification.title = "";
                DaemonNotification.content = "正在获取您的位置信息";
                Log.d("wsh-daemon", "启动了看门狗进程");
                break;
            default:
                break;
        }
    }
}
