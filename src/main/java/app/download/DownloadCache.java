/*
 * Keeps one shared download cache: a directory taken from the app's external files folder, a file
 * name, and the task now running. getInstance stores the context before the first construction
 * because the constructor reads it through StorageDirs. getFilePath joins dir and fileName, and
 * deleteFile removes that path.
 */
package app.download;

import android.content.Context;

import android.text.TextUtils;

import java.io.File;

/**
 * 缓存实现类
 */

public class DownloadCache {

    public static volatile DownloadCache instance;// 单例

    public String dir;
    public String fileName;
    /**
     * Reset to null by FileDownloadTask.onPostExecute once a task ends.
     */
    public FileDownloadTask task = null;

    public DownloadCache() {
        this.dir = StorageDirs.getOrCreateDir();
    }

    public static DownloadCache getInstance(Context context) {
        // Must happen before the constructor runs, since getOrCreateDir reads this context.
        StorageDirs.appContext = context;
        //实例化
        if (instance == null) {
            synchronized (DownloadCache.class) {
                // The second check inside the lock means that threads racing past the first check
                // still create a single instance.
                if (instance == null) {
                    instance = new DownloadCache();
                }
            }
        }
        return instance;
    }

    /**
     * 删除文件
     */
    public void deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * 取文件路径名
     */
    public String getFilePath() {
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // An empty part gives null; otherwise, for example, dir "/d" and fileName "a.apk" give
        // "/d/a.apk".
        return dir + "/" + fileName;
    }
}
