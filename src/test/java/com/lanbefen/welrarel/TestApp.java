package com.lanbefen.welrarel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.DebouncingOnClickListener;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.application.MyApplication;

import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.api.AuthInterceptor;
import app.net.RetrofitManager;
import app.prefs.UserInfoStore;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import org.greenrobot.eventbus.EventBus;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sun.misc.Unsafe;

import stub.backend.BackendServer;

/**
 * The app as the tests start it: the backend stand-in runs in this process, and its URLs are put in
 * the app's stored server setting before MyApplication starts.
 */
public class TestApp extends MyApplication {
    public static final BackendServer backend = startBackend();

    private static BackendServer startBackend() {
        try {
            return BackendServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        // Robolectric gives each test a new application in the same class loader: the app's
        // preferences singleton is made anew for it, as a new process would.
        try {
            Field context = CommonApplication.class.getDeclaredField("context");
            context.setAccessible(true);
            context.set(null, this);
            // ButterKnife enables clicks again from a task on the main looper, which a test that
            // ends right after a click leaves unrun.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // requests an earlier test left running would reach this app without its token: they are
        // cancelled, and what they still deliver lands in that test's store, before it is renewed
        if (RetrofitManager.getInstance().retrofit != null) {
            Dispatcher dispatcher = ((OkHttpClient) RetrofitManager.getInstance().retrofit.callFactory()).dispatcher();
            dispatcher.cancelAll();
            try {
                for (int i = 0; i < 50 && dispatcher.runningCallsCount() > 0; i++) Thread.sleep(20);
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        renew(UserInfoStore.Holder.class, "INSTANCE");
        AuthInterceptor.loginExpired = false;
        try {
            // so is the event bus, which would still hold the screens of earlier tests
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("baseUrl", backend.getBaseUrl())
                .putString("baseWebUrl", backend.getBaseUrl())
                .putString("baseImageUrl", backend.getPictureUrl())
                .commit();
        super.onCreate();
    }

    static void renew(Class<?> holder, String name) {
        try {
            Field field = holder.getDeclaredField(name);
            Constructor<?> constructor = field.getType().getDeclaredConstructor();
            constructor.setAccessible(true);
            Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            Unsafe unsafe = (Unsafe) theUnsafe.get(null);
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), constructor.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the driver in with an SMS code, as the login screen does, and stores the token the app sends. */
    public static String login(String mobile) throws IOException {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(backend.getBaseUrl() + "account/getSMSCode")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"mobile\":\"" + mobile + "\",\"action\":\"login\"}")).build()).execute().close();
        HttpUrl url = HttpUrl.get(backend.getBaseUrl() + "account/registerLogin").newBuilder().addQueryParameter("mobile", mobile)
                .addQueryParameter("username", mobile).addQueryParameter("password", "password").addQueryParameter("code", backend.lastCode(mobile)).build();
        try (Response response = client.newCall(new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build()).execute()) {
            String token = new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            UserInfoStore.Holder.INSTANCE.setToken(token);
            UserInfoStore.Holder.INSTANCE.setPhone(mobile);
            return token;
        }
    }

    /** Taps the view and runs what the tap posted on the main looper. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The page the web view was last told to load from the app's assets (file:///android_asset/...), read through its AssetManager. */
    public static String assetPage(WebView view) throws IOException {
        String path = Uri.parse(shadowOf(view).getLastLoadedUrl()).getPath().substring("/android_asset/".length());
        try (InputStream in = view.getContext().getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A driver registered straight at the backend stand-in, with the app's encrypted password. */
    public static void register(String phone, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        MediaType json = MediaType.parse("application/json");
        String url = TestApp.backend.getBaseUrl();
        client.newCall(new Request.Builder().url(url + "account/getSMSCode").post(RequestBody.create(json,
                "{\"mobile\":\"" + phone + "\",\"action\":\"driverRegister\"}")).build()).execute().close();
        client.newCall(new Request.Builder().url(url + "smc/driver/register").post(RequestBody.create(json, "{\"drivertel\":\"" + phone
                + "\",\"driverpassword\":\"" + password + "\",\"code\":\"" + TestApp.backend.lastCode(phone) + "\"}")).build()).execute().close();
    }

    /**
     * Runs the main looper, its clock 100 ms a step, until the condition holds (background calls
     * answer on it), for 10 s of real time at most.
     */
    public static boolean await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) return false;
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
