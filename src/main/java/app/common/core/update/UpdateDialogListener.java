package app.common.core.update;

import android.content.Context;

import com.fgs.common.entity.UpdateResultInfo;
import com.fgs.common.update.BaseUpdateStrategy;

import app.common.update.UpdateCallback;
import app.download.CacheDownloadCallback;
import app.download.DownloadCache;
import app.download.FileDownloadTask;
import app.downloader.DownloadHolder;
import app.downloader.DownloadNotifier;

/**
 * Runs the update dialog's choices: download the new version into the app's files, or go on
 * without it (later), or leave (forced update refused).
 */
public class UpdateDialogListener {
    public final BaseUpdateStrategy strategy;
    public final Context context;
    public final UpdateResultInfo resultInfo;
    public final UpdateCallback callback;

    public UpdateDialogListener(BaseUpdateStrategy strategy, Context context, UpdateResultInfo resultInfo, UpdateCallback callback) {
        this.strategy = strategy;
        this.context = context;
        this.resultInfo = resultInfo;
        this.callback = callback;
    }

    public void onUpdate(String downloadUrl) {
        DownloadCache cache = DownloadCache.getInstance(context);
        cache.fileName = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        FileDownloadTask task = new FileDownloadTask(new DownloadHolder(new DownloadNotifier(cache, callback)));
        task.callback = new CacheDownloadCallback(cache);
        cache.task = task;
        if (callback != null) callback.onDownloadStart();
        task.execute(downloadUrl, cache.dir, cache.fileName);
    }

    public void onLater() {
        if (callback instanceof DownloadCallback) ((DownloadCallback) callback).onContinue();
    }

    public void onExit() {
        if (callback instanceof DownloadCallback) ((DownloadCallback) callback).onExit();
    }
}
