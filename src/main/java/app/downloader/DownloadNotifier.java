package app.downloader;

import app.common.core.update.DownloadCallback;
import app.common.update.UpdateCallback;
import app.download.DownloadCache;

/**
 * Hands a download's events to the update callback: 2 progress (percent), 3 done (file path),
 * 4 failed, 5 paused or cancelled, 6 incomplete file.
 */
public class DownloadNotifier {
    public final DownloadCache cache;
    public final UpdateCallback callback;

    public DownloadNotifier(DownloadCache cache, UpdateCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    public static void dispatch(DownloadNotifier notifier, int type, Object value) {
        if (notifier == null || notifier.callback == null) {
            return;
        }
        switch (type) {
            case 2:
                if (notifier.callback instanceof DownloadCallback) {
                    ((DownloadCallback) notifier.callback).onProgress(value + "%");
                }
                break;
            case 3:
                notifier.callback.onDownloadComplete((String) value);
                break;
            case 4:
            case 6:
                notifier.callback.onDownloadFailed();
                break;
            default:
                break;
        }
    }
}
