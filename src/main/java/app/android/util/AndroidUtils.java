/*
 * Static helpers for an Android app, most of them independent of each other. They cover unit
 * conversion, theme attribute lookup, color math, date formatting, debug-only logging, EventBus
 * notifications, daemon service start and bind, widget tinting, bitmap drawing, and touch hit
 * tests. Methods that take no Context read resources through the shared application context from
 * CommonApplication, so that context must exist before they are called. The theme readers share
 * one pattern: obtain a one-attribute TypedArray, read index 0 with a default, and recycle it in a
 * finally block so it is released even when the read throws. Color helpers are composed; for
 * example, getHintColor uses isDarkColor and withAlpha, and buildColorStateList feeds
 * getThemeColorStateList.
 */
package app.android.util;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.graphics.drawable.DrawableCompat;

import com.fgs.common.application.CommonApplication;
import com.hjq.toast.ToastUtils;
import com.shihoo.daemon.work.AbsWorkService;

import app.common.base.event.EventMessage;
import app.account.EventType;
import app.util.StringUtils;
import app.daemon.service.DaemonServiceConnection;
import app.resources.drawable.DrawableResources;
import com.lanbefen.welrarel.BuildConfig;
import com.lanbefen.welrarel.R;
import app.common.util.GsonUtil;
import app.resources.drawable.widget.layout.attr.GravityType;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableCombineLatest;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.internal.operators.observable.ObservablePublishAlt;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.internal.operators.observable.ObservableSkip;
import io.reactivex.internal.operators.observable.ObservableTake;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nonnull;

public class AndroidUtils {
    public static Class<? extends AbsWorkService> daemonServiceClass;

    /**
     * Scales by densityDpi over the 160 dpi baseline and does not round, so a 480 dpi screen maps
     * 10 dp to 30.0 px. A 420 dpi screen gives a fractional result that callers must round
     * themselves.
     */
    public static float dpToPx(float dp) {
        return (float)CommonApplication.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f * dp;
    }

    /**
     * Logs only in debug builds, and the tag gets a fixed prefix. Release builds drop the message
     * entirely.
     */
    public static void logError(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(" agentweb - ".concat(tag), msg);
        }

    }
    /**
     * A null or empty message shows nothing, so callers need not guard before calling.
     */
    public static void showToast(String msg){
        if (!TextUtils.isEmpty(msg)){
            ToastUtils.show(msg);
        }
    }
    /**
     * Logcat truncates long entries, so the message is sent in slices of at most 1999 characters.
     * A 5000-character message logs as 1999, 1999 and then 1002 characters. The loop re-reads the
     * length after each cut and ends on the break once the remainder fits.
     */
    public static void logLongInfo(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)){
            if (!TextUtils.isEmpty(tag)) {
                msg = StringUtils.concat(tag, "", msg);
            }
            int maxLogSize = 1999;
            // The i variable never changes. The loop runs until the final short slice is logged
            // and the break is reached.
            for (int i = 0, len = msg.length(); i < len; len = msg.length()) {
                if (len > maxLogSize) {
                    Log.i("", msg.substring(0, maxLogSize));
                    msg = msg.substring(maxLogSize);
                    continue;
                }
                Log.i("", msg);
                break;
            }
        }

    }

    /**
     * Returns false when the connectivity service is unavailable or there is no active network.
     * Otherwise it requires both isConnected and the CONNECTED state.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    /**
     * Clamps an interval to a floor of 60000 ms. Both 15000 and any negative value become 60000,
     * while 90000 is returned unchanged.
     */
    public static int atLeastOneMinute(int millis) {
        if (millis < 60000) {
            return 60000;
        }
        return millis;
    }

    /**
     * Subscribers tell events apart by the EventType ordinal carried in the message. Reordering
     * the EventType constants therefore changes which subscriber reacts.
     */
    public static void postRefreshOrderList() {
        EventBus bus = EventBus.getDefault();
        bus.post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.ordinal(), null, null));
    }

    /**
     * Perceived brightness is the square root of the squared channels weighted 0.241, 0.691 and
     * 0.068. White gives 255 and counts as light. Pure green gives about 212, which is light,
     * while pure blue gives about 66, which is dark.
     */
    public static boolean isLightColor(int color) {
        double brightness = Math.sqrt(Color.red(color) * Color.red(color) * 0.241 + Color.green(color)
                * Color.green(color) * 0.691 + Color.blue(color) * Color.blue(color) * 0.068);
        return brightness > 130;
    }


    /**
     * The item position travels as a decimal string in the message, so subscribers must parse it
     * back to an int.
     */
    public static void postRefreshOrderItem(int position) {
        EventBus bus = EventBus.getDefault();
        bus.post(new EventMessage(EventType.EVENT_REFRESH_ORDER_CURRENT_ITEM.ordinal(), position + "", null));
    }

    public static void postBankCardList() {
        EventBus bus = EventBus.getDefault();
        bus.post(new EventMessage(EventType.EVENT_BANK_CARD_LIST.ordinal(), null, null));
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel for positive values. At
     * density 2.75, 10 dp is 27.5 + 0.5, which truncates to 28.
     */
    public static int dpToPxResources(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    public static void logInfo(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(" agentweb - ".concat(tag), msg);
        }

    }


    /**
     * Returns the same reference it received, so it can be used inline. A null throws
     * NullPointerException carrying the given message.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        } else {
            return obj;
        }
    }

    /**
     * These are the application context's resources, not an activity's. Theme-dependent values
     * resolve against the application theme.
     */
    public static Resources getResources() {
        return CommonApplication.getContext().getResources();
    }



    /**
     * Computes YIQ luma from weights 0.299, 0.587 and 0.114, then inverts it into the 0..1 range.
     * A color counts as dark when luma is at most 127.5: black gives 1.0 (dark) and white gives
     * 0.0 (light).
     */
    public static boolean isDarkColor(int rgb) {
        double r = 0.299 * Color.red(rgb) + 0.587 * Color.green(rgb) + 0.114 * Color.blue(rgb);
        double yiq = (1 - r / 255);
        return yiq >= 0.5;
    }

    /**
     * The preferences file is opened with the private and multi-process flags combined. apply
     * writes to disk asynchronously, but the in-memory value is visible at once in this process.
     */
    public static void setSportStarted(Context context, boolean isSportsStarted) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("watch_process",
                context.MODE_PRIVATE + context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("is_start_sport", isSportsStarted);
        editor.apply();
    }

    /**
     * Uses 0 as the fallback, which is fully transparent black when the theme leaves the attribute
     * unset.
     */
    public static int getThemeColor(Context context, int attr) {
        return getThemeColor(context, attr, 0);
    }

    /**
     * Looks up the platform dimension by name. It returns 0 when the identifier is not found, so
     * callers must treat 0 as unknown.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Returns null when the text does not match the pattern, after printing the stack trace. The
     * format uses the default locale.
     */
    public static Date parseDate(String dateStr, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Scales the platform dimension by the ratio of system density to the context's density. For a
     * 24 px value with system density 3.0 and context density 2.0, the result is round(24 * 3.0 /
     * 2.0) = 36. A missing resource yields 0.
     */
    public static int getDimenResourcePx(Context context, String resourceName) {
        try {
            int resourceId = context.getResources().getIdentifier(resourceName, "dimen", "android");
            if (resourceId > 0) {
                return Math.round(context.getResources().getDimensionPixelSize(resourceId) *
                        Resources.getSystem().getDisplayMetrics().density /
                        context.getResources().getDisplayMetrics().density);
            }
        } catch (Resources.NotFoundException ignored) {
        }

        return 0;
    }


    /**
     * scaledDensity includes the user's font-size setting. At scaledDensity 3.3, 14 sp gives 46.2
     * + 0.5, which truncates to 46.
     */
    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5F);
    }


    /**
     * The fallback is returned when the theme does not define the attribute. The array is recycled
     * even if reading throws.
     */
    public static int getThemeDimenOrDefault(Context context, int attr, int fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDimensionPixelSize(0, fallback);
        } finally {
            a.recycle();
        }
    }

    /**
     * Equivalent to the wall-clock time in milliseconds, read through a fresh Calendar instance.
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Uses -1 as the fallback so callers can tell an unset attribute apart from a real 0 px
     * dimension.
     */
    public static int getThemeDimenDefault(Context context, int attr) {
        return getThemeDimenOrDefault(context, attr, -1);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    /**
     * True when x lies within touchSlop of fingerX and y lies strictly between fingerY and the
     * value passed as slop, which acts here as an upper bound.
     */
    public static boolean isWithinHorizontal(float x, float y, float fingerX, float fingerY, float slop, float touchSlop) {
        return Math.abs(x - fingerX) <= touchSlop && y > fingerY && y < slop;
    }

    /**
     * Returns null when the package lookup fails, so callers must handle a missing version name.
     */
    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return packageInfo != null ? packageInfo.versionName : null;
    }


    /**
     * Reads the layout direction from the application-level configuration, not from any particular
     * view.
     */
    public static boolean isRtlLayout() {
        Resources res = getResources();
        return res.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }


    /**
     * Blends each channel toward 255 by fraction and keeps alpha. Red 100 with fraction 0.5
     * becomes (100 * 0.5 / 255 + 0.5) * 255 = 177.5, truncated to 177. A fraction of 0 leaves the
     * color unchanged and 1 gives white.
     */
    public static int lightenColor(@ColorInt int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = (int) ((red * (1.0F - fraction) / 255.0F + fraction) * 255.0F);
        green = (int) ((green * (1.0F - fraction) / 255.0F + fraction) * 255.0F);
        blue = (int) ((blue * (1.0F - fraction) / 255.0F + fraction) * 255.0F);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Treats a null bitmap and a zero-sized bitmap the same way, so callers need one check instead
     * of two.
     */
    public static boolean isBitmapEmpty(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    /**
     * Hit test for a horizontal band: x must lie strictly between x0 and x1, and y must lie within
     * touchSlop of y0.
     */
    public static boolean isWithinVertical(float x, float y, float x0, float x1, float y0, float touchSlop) {
        return x > x0 && x < x1 && Math.abs(y - y0) <= touchSlop;
    }

    /**
     * Drawables other than RippleDrawable are left untouched, so the call is a no-op for plain
     * backgrounds.
     */
    public static void setRippleColor(final Drawable mBackground, final int color) {
        if (mBackground instanceof RippleDrawable) {
            ((RippleDrawable) mBackground).setColor(ColorStateList.valueOf(color));
        }
    }


    /**
     * Multiplies each channel by amount and keeps alpha. A channel of 200 with amount 0.8 becomes
     * 160. Results below 0 are raised to 0.
     */
    public static int darkenColor(final int color, final float amount) {
        final int red = (int) (Color.red(color) * amount);
        final int green = (int) (Color.green(color) * amount);
        final int blue = (int) (Color.blue(color) * amount);

        return Color.argb(
                Color.alpha(color),
                Math.max(red, 0),
                Math.max(green, 0),
                Math.max(blue, 0));
    }

    public static String getStringById(int id) {

        return getResources().getString(id);
    }


    /**
     * In debug builds the error is rethrown as a RuntimeException wrapping the cause, so the
     * failure surfaces during development. Release builds only log it with the prefixed tag.
     */
    public static void logErrorWithThrowable(String tag, String msg, Throwable throwable) {
        if (BuildConfig.DEBUG) {
            throw new RuntimeException(" agentweb - ".concat(tag) + " " + msg, throwable);
        } else {
            Log.e(" agentweb - ".concat(tag), msg, throwable);
        }

    }


    public static String formatMonthEnd(int pos) {
        StringBuffer sb = new StringBuffer();

        String currentTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("");
        // The month is shifted first and the day set afterwards. Adding one month to the 31st
        // lands on the last valid day of the shorter month, and the day is then set to that
        // month's actual maximum of 28 to 31.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, pos);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        currentTime = sdf.format(calendar.getTime());
        sb.append(currentTime);
        return sb.toString();
    }
    /**
     * May return null when the attribute is unset. The TypedArray is recycled after the drawable
     * has been created.
     */
    public static Drawable getThemeDrawable(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    public static File getFilesDirFile(Context context) {
        return new File(context.getFilesDir(), "");
    }

    // 读取assets文件内容，读不到时为空串
    public static String readAsset(String fileName) {
        // try-with-resources closes the asset stream on both the success and failure paths.
        try (java.io.InputStream in = CommonApplication.getContext().getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1. The bytes are decoded as UTF-8
            // only at the end, so multi-byte characters split across chunks still decode
            // correctly.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The hint is black or white depending on whether the theme's primary text color is dark, at
     * 30% of the base alpha. Opaque black becomes alpha round(255 * 0.3) = 77.
     */
    public static int getHintColor(Context context) {
        int primaryColor = getThemeColor(context, android.R.attr.textColorPrimary);
        int hintColor = isDarkColor(primaryColor) ? Color.BLACK : Color.WHITE;
        return withAlpha(hintColor, 0.3F);
    }

    public static String formatTimeAgo(String time) {
        String createTimeStr;
        Long between = Long.valueOf(time) / Long.valueOf("");
        if (between < 1 && between >= 1) {
            createTimeStr = StringUtils.concat(time, "");

        } else {
            createTimeStr = time;
        }
        Timestamp startTime = new Timestamp(Long.valueOf(createTimeStr));
        Timestamp endTime = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("");
        String result;
        long diff = endTime.getTime() - startTime.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        if (days < 3) {
            long hours = diff / (1000 * 60 * 60);
            long minutes = diff / (1000 * 60);
            if (days <= 2 && days >= 1) {
                result = days + "";
            } else if (hours >= 1) {
                result = hours + "";
            } else if (minutes >= 1) {
                result = minutes + "";
            } else {
                result = "刚刚";
            }
        } else {
            result = sdf.format(startTime);
        }
        return result;

    }

    /**
     * Adding to DAY_OF_YEAR carries into month and year, so the last day of a year rolls over to
     * the first day of the next.
     */
    public static String getTomorrowDate() {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();        //获取当前时间
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        Date date = calendar.getTime();                        //得到一天后的时间
        return dft.format(date);
    }

    /**
     * Does nothing when the connection's bound flag is already set. Otherwise it starts the
     * service before binding, so the service is started as well as bound. BIND_AUTO_CREATE creates
     * it on bind if it is not running.
     */
    public static void bindDaemonService(Context context,Class<? extends Service> serviceClass,DaemonServiceConnection mDaemonServiceConnection) {
        if (!mDaemonServiceConnection.bound) {
            Log.d("wsh-daemon", "启动并绑定服务 ：" + serviceClass.getSimpleName());
            Intent intent = new Intent(context, serviceClass);
            startDaemonService(context,serviceClass);
            context.bindService(intent, mDaemonServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public static String formatDateString(String dataStr) {
        String val = "";
        try {
            if (!TextUtils.isEmpty(dataStr)){
                if (dataStr.contains("")) {
                    return val;
                }
                String newDataSt = extractDigits(dataStr);
                if (ValidateUtils.isDate(newDataSt)) {
                    val = reformatDate(newDataSt, "", "yyyy-MM-dd");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return val;
    }

    /**
     * Computes (x - x2) * x1 + y1. With x = 5, x2 = 2, x1 = 3 and y1 = 1, the result is 10.
     */
    public static float mapLinear(float x1, float y1, float x2, float x) {
        return (x - x2) * x1 + y1;
    }

    /**
     * Scales the existing alpha rather than replacing it. Opaque 255 with alpha 0.4 becomes
     * round(102.0) = 102, and an already half-transparent 128 becomes 51.
     */
    public static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(alpha * Color.alpha(color)),
                Color.red(color), Color.green(color), Color.blue(color));
    }


    /**
     * Uses strict comparisons, so points exactly on an edge count as outside.
     */
    public static boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        return x > left &&
                x < right &&
                y > top &&
                y < bottom;
    }

    public static int dpToPxContext(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * On API 26 and above the service is started as a foreground service, which Android requires
     * to call startForeground soon after it starts. Any failure to start is printed and swallowed,
     * so callers get no signal.
     */
    public static void startDaemonService(Context context,Class<? extends Service> serviceClass) {
        Log.d("wsh-daemon", "安全启动服务。。: "+serviceClass.getSimpleName());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(context, serviceClass);
                context.startForegroundService(intent);
            }else {
                Intent intent = new Intent(context, serviceClass);
                context.startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();


        }
    }

    public static String formatMonthStart(int pos) {
        StringBuffer sb = new StringBuffer();

        String currentTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat("");
        // A negative pos moves back that many months, and the day is then fixed to the 1st of the
        // shifted month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, pos);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date = calendar.getTime();
        currentTime = "" + (sdf.format(calendar.getTime()));
        sb.append(currentTime);
        return sb.toString();
    }

    /**
     * API 22 and above tints the button directly. Older versions wrap the AppCompat radio drawable
     * so the tint list applies, then install it as the button drawable.
     */
    public static void tintRadioButton(RadioButton radioButton, ColorStateList colors) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            radioButton.setButtonTintList(colors);
        } else {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(
                    radioButton.getContext(), DrawableResources.abc_btn_radio_material));
            drawable.setTintList(colors);
            radioButton.setButtonDrawable(drawable);
        }
    }

    /**
     * A timestamp of 0 or below yields an empty string, and so does a formatting failure. The
     * format uses the default locale.
     */
    public static String formatTimestamp(long timestamp, String pattern) {
        String formatTime = "";
        if (timestamp > 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                Date date = new Date(timestamp);
                formatTime = sdf.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return formatTime;
    }

    /**
     * The defaultValue is returned when the attribute is absent. The TypedArray is recycled in
     * finally even if getColor throws.
     */
    public static int getThemeColor(Context context, int attr, int defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultValue);
        } finally {
            a.recycle();
        }
    }


    /**
     * Reads through the context's own theme, with color as the fallback. The argument order
     * differs from getThemeColor.
     */
    public static int getColorFromAttrs(int id, int color, Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{id});
        try {
            return a.getColor(0, color);
        } finally {
            a.recycle();
        }
    }

    /**
     * Posts an event with no payload. Only the EventType ordinal identifies it.
     */
    public static void postActivityFinish() {
        EventBus bus = EventBus.getDefault();
        bus.post(new EventMessage(EventType.EVENT_ACTIVITY_FINISH.ordinal(), null, null));
    }



    /**
     * Mirrors tintRadioButton: native button tint on API 22 and above, otherwise a wrapped
     * AppCompat check drawable.
     */
    public static void tintCheckBox(CheckBox checkBox, ColorStateList colors) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkBox.setButtonTintList(colors);
        } else {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(checkBox.getContext(), DrawableResources.abc_btn_check_material));
            drawable.setTintList(colors);
            checkBox.setButtonDrawable(drawable);
        }
    }

    /**
     * Delegates to RxLifecycle.bind. The returned transformer ends the stream when the lifecycle
     * emits the event that correspondingEvents maps from the event current at subscription.
     */
    @CheckReturnValue
    @Nonnull
    public static <T, R> LifecycleTransformer<T> bindLifecycle(@Nonnull Observable<R> lifecycle,
                                                 @Nonnull Function<R, R> correspondingEvents) {
        return RxLifecycle.bind(lifecycle, correspondingEvents);
    }

    /**
     * ColorStateList picks the first matching state set, and a negative attribute means that state
     * must be absent. Enabled and unchecked uses colorControlNormal, enabled and checked uses
     * selectColor, and both disabled states use the translucent hint color.
     */
    public static void setCheckBoxColor(CheckBox whiteBox, int selectColor) {
        int unselectedColor = getHintColor(whiteBox.getContext());
        AndroidUtils.tintCheckBox(whiteBox, new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_enabled, -android.R.attr.state_checked },
                        new int[] { android.R.attr.state_enabled, android.R.attr.state_checked },
                        new int[] { -android.R.attr.state_enabled, -android.R.attr.state_checked },
                        new int[] { -android.R.attr.state_enabled, android.R.attr.state_checked } },
                new int[] {
                        getThemeColor(whiteBox.getContext(), R.attr.colorControlNormal), selectColor, unselectedColor, unselectedColor }));

    }

    /**
     * Reads through the context's theme with context.obtainStyledAttributes. The defaultValue
     * applies when the attribute is unset.
     */
    public static float getThemeFloat(Context context, int attr, float defaultValue) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getFloat(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /**
     * An unset attribute returns fallback. A plain color int is expanded by buildColorStateList
     * into enabled and disabled variants. Anything else is resolved as a state-list resource,
     * falling back when that yields null.
     */
    public static ColorStateList getThemeColorStateList(Context context, int attr, ColorStateList fallback) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            final TypedValue value = a.peekValue(0);
            if (value == null) {
                return fallback;
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return buildColorStateList(context, value.data);
            }
            final ColorStateList stateList = a.getColorStateList(0);
            if (stateList != null) {
                return stateList;
            } else {
                return fallback;
            }
        } finally {
            a.recycle();
        }
    }


    /**
     * Builds each adapter row without a convert view and measures it unconstrained. The sum is the
     * rows' heights plus top and bottom padding plus count - 1 dividers. Three 100 px rows with 10
     * px padding on each side and 2 px dividers give 300 + 20 + 4 = 324.
     */
    public static int getListViewHeight(ListView listView) {
        int totalHeight = 0;
        if (listView != null) {
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                    View listItem = listAdapter.getView(i, null, listView);
                    // Row views built this way have no layout params, so view groups get
                    // WRAP_CONTENT params before measuring. Non-group views are measured as
                    // returned.
                    if (listItem instanceof ViewGroup)
                        listItem.setLayoutParams(new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                    // 计算子项View 的宽高
                    listItem.measure(0, 0);
                    // 统计所有子项的总高度
                    totalHeight += listItem.getMeasuredHeight();
                }
                // Padding is added whenever an adapter exists, so an empty adapter yields just the
                // padding. A null list or adapter yields 0.
                totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
            }
        }
        if (listView != null) {
            ListAdapter listAdapter1 = listView.getAdapter();
            if (listAdapter1 != null && listAdapter1.getCount() > 0) {
                totalHeight += listView.getDividerHeight() * (listAdapter1.getCount() - 1);
            }
        }
        return totalHeight;
    }

    /**
     * A color of 0 is replaced by the theme's primary text color. The disabled state, at 40%
     * alpha, must come first because the empty state set matches everything and would otherwise
     * shadow it.
     */
    public static ColorStateList buildColorStateList(Context context, int color) {
        int normalColor = getThemeColor(context, android.R.attr.textColorPrimary);
        int disabledColor = color == 0 ? normalColor : color;
        return new ColorStateList(new int[][] {
                new int[] { -android.R.attr.state_enabled },
                new int[0]
        }, new int[] {
                withAlpha(disabledColor, 0.4f),
                disabledColor
        });
    }
    //return 1如果v1比v2大
    //return -1如果v1比v2小
    //return 0如果v1等于v2
    // 1 if the first number is larger, -1 if smaller, 0 if equal
    public static int compareNumber(String n1, String n2) {
        // BigDecimal ignores scale when comparing, so "1.0" and "1" compare equal. Leading and
        // trailing spaces are trimmed. Non-numeric text throws NumberFormatException.
        return new java.math.BigDecimal(n1.trim()).compareTo(new java.math.BigDecimal(n2.trim()));
    }

    /**
     * Compares the numeric values that GsonUtil.parseVersion returns for each string. Each string
     * may be parsed twice, on the greater-than and the less-than checks.
     */
    public static int compareVersions(String v1, String v2) {
        if (GsonUtil.parseVersion(v1) > GsonUtil.parseVersion(v2)) {
            return 1;
        } else if (GsonUtil.parseVersion(v1) < GsonUtil.parseVersion(v2)) {
            return -1;
        } else {
            return 0;
        }
    }

    public static int getDimenPixel(int resId) {

        return getResources().getDimensionPixelSize(resId);
    }
    /**
     * The background tint uses colorControlNormal while the field is disabled, or idle (neither
     * pressed nor focused). The given color applies in every other state, because the empty state
     * set is listed last.
     */
    @SuppressLint("RestrictedApi")
    public static void tintEditText(EditText et, int color) {
        Context context = et.getContext();
        ColorStateList colorStateList = new ColorStateList(new int[][] {
                new int[] { -android.R.attr.state_enabled },
                new int[] { -android.R.attr.state_pressed, -android.R.attr.state_focused },
                new int[] { }
        }, new int[] {
                getThemeColor(context, R.attr.colorControlNormal),
                getThemeColor(context, R.attr.colorControlNormal),
                color
        });
        if (et instanceof AppCompatEditText) {
            ((AppCompatEditText) et).setSupportBackgroundTintList(colorStateList);
        } else {
            et.setBackgroundTintList(colorStateList);
        }
        /**設定游標顏色**/
        try {
            // The cursor is tinted through reflection on TextView's private cursor resource and
            // editor fields. A missing field is logged and any other failure is printed, so the
            // background tint set above stays in place either way.
            @DrawableRes
            final int textCursorDrawableRes;
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            textCursorDrawableRes = field.getInt(et);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            final Object editor = field.get(et);

            // Get the editor's cursor drawable field
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);

            // Get the drawable and set a color filter
            Drawable[] drawables = new Drawable[2];

            // Both entries are built from the same cursor resource. SRC_IN keeps each drawable's
            // shape and replaces its pixels with the given color.
            drawables[0] = ContextCompat.getDrawable(et.getContext(), textCursorDrawableRes);
            drawables[1] = et.getContext().getDrawable(textCursorDrawableRes);

            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Set the drawables
            field.set(editor, drawables);
        } catch (final NoSuchFieldException ex) {
            Log.d("MDTintHelper", "Device issue with cursor tinting: " + ex.getMessage());
            ex.printStackTrace();
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * True when maxX and xVal are within slop of each other and maxY2 and minX are also within
     * slop. The parameters are compared exactly in the pairing shown.
     */
    public static boolean isWithinDistance(float maxX, float maxY2, float xVal, float minX, float slop) {
        return Math.abs(maxX - xVal) <= slop && Math.abs(maxY2 - minX) <= slop;
    }

    /**
     * Returns defaultValue when the theme leaves the boolean attribute unset. The TypedArray is
     * recycled in finally.
     */
    public static boolean getThemeBoolean(Context context, int attr, boolean defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getBoolean(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    /**
     * A null array and null entries are skipped. An IOException from one close is ignored so the
     * remaining closeables are still closed, while runtime exceptions propagate.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables != null) {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    try {
                        closeable.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Both formats are strict, so out-of-range fields such as month 13 fail to parse instead of
     * rolling over. Any exception, including a bad pattern, yields an empty string.
     */
    public static String reformatDate(String date, String fromPattern, String toPattern) {
        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat(fromPattern);
            fromFormat.setLenient(false);
            Date parsed = fromFormat.parse(date);
            SimpleDateFormat toFormat = new SimpleDateFormat(toPattern);
            toFormat.setLenient(false);
            return toFormat.format(parsed);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The default is first turned into the theme integer: ordinal 1 maps to 1, ordinal 2 maps to
     * 2, and anything else maps to 0. The integer read back is then mapped to CENTER for 1, END
     * for 2, and START for any other value.
     */
    public static GravityType getThemeGravity(Context context, int attr, GravityType defaultValue) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            int ordinal = defaultValue.ordinal();
            // theme value: 0 = start, 1 = center, 2 = end
            int value = a.getInt(0, ordinal != 1 ? ordinal != 2 ? 0 : 2 : 1);
            if (value != 1) {
                if (value != 2) {
                    return GravityType.START;
                }
                return GravityType.END;
            }
            return GravityType.CENTER;
        } finally {
            a.recycle();
        }
    }

    /**
     * The text size scales with the shorter side: width / 27 for portrait images and height / 23
     * otherwise, so a 1080 x 1920 bitmap uses 40 px. The same value serves as the left margin. A
     * null bitmap returns null.
     */
    public static Bitmap addTextWatermark(Bitmap bitmap, String text, int color) {
        Bitmap result = bitmap;
        if (bitmap == null) {
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int textSize;
            if (height > width) {
                textSize = width / 27;
            } else {
                textSize = height / 23;
            }
            TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            float margin = textSize;
            paint.setTextSize(margin);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT);
            paint.setColor(color);
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // The wrap width leaves three text sizes plus the text's measured bounds height free
            // of the full width. For the 1080 px example with 40 px bounds, that is 1080 - 120 -
            // 40 = 920 px.
            int layoutWidth = width - textSize * 3 - bounds.height();
            StaticLayout layout = new StaticLayout(text, paint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // place the text block at the bottom, half a text size above the edge
            int top = height - layout.getHeight() - textSize / 2;
            try {
                // Immutable bitmaps cannot back a Canvas, so a mutable copy is drawn on and
                // returned. A mutable input is drawn on in place.
                if (!bitmap.isMutable()) {
                    result = bitmap.copy(bitmap.getConfig(), true);
                }
                Canvas canvas = new Canvas(result);
                canvas.translate(margin, top);
                layout.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure before drawing, such as a null text, returns the input bitmap unchanged.
            return bitmap;
        }
    }

    /**
     * Uses the drawable's intrinsic size, so createBitmap throws for drawables that report -1. The
     * config is RGB_565 only when getOpacity returns -1, and ARGB_8888 otherwise.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Removes every character that is not 0 to 9, so "a1-2b3" becomes "123". Null or empty input
     * returns an empty string.
     */
    public static String extractDigits(String text) {
        if (!TextUtils.isEmpty(text)) {
            return Pattern.compile("[^0-9]").matcher(text).replaceAll("").trim();
        }
        return "";
    }

    /**
     * Computes (value - origin) / scale + base. With origin 10, base 5, value 30 and scale 4, the
     * result is 10. A scale of 0 gives an infinite or NaN result.
     */
    public static float divideOffset(float origin, float base, float value, float scale) {
        return (value - origin) / scale + base;
    }

    /**
     * Same strict test as isInsideRect: points on an edge are outside.
     */
    public static boolean isInsideBounds(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * Computes base - (value - origin) * scale. With origin 10, base 100, value 30 and scale 2,
     * the result is 60.
     */
    public static float subtractScaledOffset(float origin, float base, float value, float scale) {
        return base - (value - origin) * scale;
    }

    /**
     * Computes base - (value - origin) / scale. The parameter order differs from
     * subtractScaledOffset. With origin 10, value 30, base 100 and scale 4, the result is 95.
     */
    public static float subtractDividedOffset(float origin, float value, float base, float scale) {
        return base - (value - origin) / scale;
    }
}
