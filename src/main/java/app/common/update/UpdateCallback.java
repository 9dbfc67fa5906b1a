package app.common.update;

/**
 * Outcomes of an update check and of the download it may start.
 */
public interface UpdateCallback {
    void onCheckStart();

    void onLatestVersion();

    void onCheckFailed();

    void onDownloadStart();

    void onDownloadComplete(String downloadPath);

    void onDownloadFailed();
}
