package com.lanbefen.welrarel;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.fgs.common.application.CommonApplication;
import com.lanbefen.welrarel.application.MyApplication;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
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
            // PictureSelector opens for no tap within 800 ms of its last one, on the clock each test starts anew
            Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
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

    /** Taps the photo sheet's 从相册选择 with storage granted, and in PictureSelector's gallery picks the picture. */
    public static void pickFromGallery(Activity from, File picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_auth_tip_selectPhotoTextView));
        pickInGallery(from, picture);
    }

    /** Lists the picture in the host's media store; in the gallery the activity opened, ticks it and taps 完成. */
    public static PictureSelectorActivity pickInGallery(Activity from, File picture) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).files.add(picture);
        PictureSelectorActivity gallery = Robolectric.buildActivity(PictureSelectorActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView grid = gallery.findViewById(com.luck.picture.lib.R.id.picture_recycler);
        if (!await(() -> ((PictureImageGridAdapter) grid.getAdapter()).getSize() == 1)) throw new AssertionError("gallery is empty");
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        View item = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView;
        click(item.findViewById(com.luck.picture.lib.R.id.btnCheck));
        try {
            Thread.sleep(800); // the picker opens no screen (crop, or the next gallery) for a tap within 800 ms (real time) of its last one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(gallery.findViewById(com.luck.picture.lib.R.id.picture_tv_ok));
        return gallery;
    }

    /**
     * The host's media store: the files a test lists and those PictureSelector's camera inserts
     * (under the app's external files folder), their ids counting from 1.
     */
    public static class MediaStoreProvider extends ContentProvider {
        public final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            files.add(new File(getContext().getExternalFilesDir(null), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            return ContentUris.withAppendedId(uri, files.size());
        }

        File file(Uri uri) {
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return query(uri, projection, (Bundle) null, null);
        }

        /** One row for an item's uri; for a collection's, a row for each file from the page's offset (its SQL limit's) on. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String[] columns = projection != null ? projection : new String[]{"_id", "_data", "_display_name", "_size", "mime_type"};
            MatrixCursor cursor = new MatrixCursor(columns);
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            int offset = limit != null && limit.contains(" offset ") ? Integer.parseInt(limit.substring(limit.indexOf(" offset ") + 8).trim()) : 0;
            for (long id = offset + 1; id <= files.size(); id++) {
                if (uri.getLastPathSegment().matches("\\d+") && id != ContentUris.parseId(uri)) continue;
                File file = files.get((int) id - 1);
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    row[i] = "_id".equals(columns[i]) ? id : "_data".equals(columns[i]) ? file.getPath()
                            : "_display_name".equals(columns[i]) ? file.getName() : "_size".equals(columns[i]) ? file.length()
                            : "mime_type".equals(columns[i]) ? (file.getName().endsWith(".png") ? "image/png" : "image/jpeg")
                            : "bucket_id".equals(columns[i]) ? 1L : "bucket_display_name".equals(columns[i]) ? file.getParentFile().getName() : null;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
