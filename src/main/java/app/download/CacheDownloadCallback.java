/*
 * Carries a DownloadCache that FileDownloadTask uses to delete its file and clear its task.
 */
package app.download;

public class CacheDownloadCallback implements FileDownloadTask.DownloadCallback {

    public final DownloadCache cache;

    public CacheDownloadCallback(DownloadCache cache) {
        this.cache = cache;
    }



}
