package app.downloader;

import app.download.DownloadListener;

public class DownloadHolder implements DownloadListener {
    public final DownloadNotifier notifier;

    public DownloadHolder(DownloadNotifier notifier) {
        this.notifier = notifier;
    }
}
