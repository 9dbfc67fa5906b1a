/*
 * Authenticates outgoing OkHttp calls and reacts to session expiry. Most requests get the stored
 * token as an Authorization header, and a token sent back in a response header replaces the stored
 * one. A 401 or 403 that arrives without a new token clears the session and opens the login
 * screen. That happens at most once until the shared loginExpired flag is cleared.
 */
package app.api;

import android.content.Intent;
import android.text.TextUtils;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.mvp.ui.activity.LoginActivity;

import app.common.account.AccountManager;
import app.android.util.AndroidUtils;
import app.prefs.UserInfoStore;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    // 防止登录失效时重复跳转登录页
    public static volatile boolean loginExpired;

    /**
     * This check-and-set is synchronized, so when several requests fail together, only the first
     * caller gets true and triggers the logout.
     */
    private static synchronized boolean markLoginExpired() {
        if (loginExpired) {
            return false;
        }
        loginExpired = true;
        return true;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserInfoStore.Holder.INSTANCE.getToken();
        // The skip check matches on the full URL, query string included.
        String url = chain.request().url().toString();
        //登陆跟注册接口不需要拦截
        boolean isToken = !(TextUtils.isEmpty(url) || url.contains("login") || url.contains("driver/register") ||
                url.contains("getSMSCode") || url.contains("resetPwd"));
        Request request;
        if (isToken) {
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Authorization", token);
            request = builder.build();
            Response response = chain.proceed(request);
            // A refreshed token comes back in the "token" response header and is stored for the
            // next request.
            String nextToken = response.headers().get("token");
            boolean isTokenNull = false;
            if (!TextUtils.isEmpty(nextToken)) {
                UserInfoStore.Holder.INSTANCE.setToken(nextToken);
            } else {
                // A response that carries a token is never treated as expired, even with one of
                // these codes.
                if (response.code() == 401 || response.code() == 403) {
                    isTokenNull = true;
                }
            }
            if (isTokenNull) {
                AndroidUtils.logLongInfo("isToken", loginExpired + "");
                if (markLoginExpired()) {
                    UserInfoStore userInfoStore = UserInfoStore.Holder.INSTANCE;
                    userInfoStore.editor.putString("token", "");
                    userInfoStore.editor.commit();
                    AndroidUtils.showToast("登录状态已失效，请重新登录");
                    AndroidUtils.logLongInfo("", "token过期1");
                    AccountManager.getInstance().logout();
                    Intent intent = new Intent(CommonApplication.getContext(), LoginActivity.class);
                    // The activity is started from the application context rather than from an
                    // Activity, so NEW_TASK is required.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CommonApplication.getContext().startActivity(intent);
                }
            }
            // The failed response is still returned, so the caller's Observable sees the 401 or
            // 403.
            return response;
        } else {
            request = chain.request();
        }
        return chain.proceed(request);
    }
}
