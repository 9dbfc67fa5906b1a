package app.download;

/**
 * Receiver of a FileDownloadTask's results; the task hands them to its DownloadHolder's notifier.
 */
public interface DownloadListener {
}
