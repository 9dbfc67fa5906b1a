package app.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fgs.common.application.CommonApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads a picture file into a bitmap and writes a bitmap back to a file in the app's cache.
 */
public class AppHolder {

    public static Activity activity;
    public static Context context;

    /** Keeps the app context and makes the app's picture directory. */
    public static void init(Context context, String dir) {
        AppHolder.context = context.getApplicationContext();
        new File(dir).mkdirs();
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static File saveBitmap(Bitmap bitmap) {
        File file = new File(CommonApplication.getContext().getCacheDir(), "watermark_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Bitmap could not be written");
            }
        } catch (Exception e) {
            AndroidUtils.logLongInfo("AppHolder", e.toString());
            file.delete();
            return null;
        }
        return file;
    }
}
