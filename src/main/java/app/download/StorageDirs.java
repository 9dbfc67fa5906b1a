/*
 * Resolves the app's external files directory and creates it if it is missing; appContext must be
 * set first, as DownloadCache.getInstance does.
 */
package app.download;

import android.content.Context;

import java.io.File;

public class StorageDirs {
    public static Context appContext;

    /**
     * 获取文件缓存地址
     */
    public static String getOrCreateDir() {
        File file = appContext.getExternalFilesDir(null);//使用app的私有文件夹
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }
}
