package app.common.core.update;

import app.common.update.UpdateCallback;

/**
 * Update callback of a screen that shows the update dialog: its buttons and the download progress.
 * No newer version, or a failed check, goes on as a skip.
 */
public interface DownloadCallback extends UpdateCallback {
    void onContinue();

    void onProgress(String percent);

    void onCancel();

    void onExit();

    void onSkip();

    @Override
    default void onCheckStart() {
    }

    @Override
    default void onLatestVersion() {
        onSkip();
    }

    @Override
    default void onCheckFailed() {
        onSkip();
    }

    @Override
    default void onDownloadStart() {
    }

    @Override
    default void onDownloadComplete(String downloadPath) {
    }
}
