package app.media.helper.image.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Application context for helpers without one, and the comma-joined form in which picture ids
 * and paths are sent.
 */
public class ImageUtils {

    public static Context context;

    public static String join(Iterable<?> pictures) {
        return TextUtils.join(",", pictures);
    }

    public static okhttp3.Request buildRequest(app.request.HttpRequestBuilder builder) throws Exception {
        return builder.build();
    }
}
