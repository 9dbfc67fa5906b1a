/*
 * Reacts to update-check results for the about screen: only the up-to-date outcome does anything,
 * showing a fixed "already the latest version" toast, while the download-start, download-complete,
 * download-failed, check-start and check-failed events are left empty.
 */
package app.welrarel.listener;

import com.lanbefen.welrarel.mvp.ui.activity.AboutActivity;

import app.android.util.AndroidUtils;
import app.common.update.UpdateCallback;

public class AboutUpdateListener implements UpdateCallback {
    private final AboutActivity activity;

    public AboutUpdateListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onDownloadComplete(String downloadPath) {

    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onLatestVersion() {
        AndroidUtils.showToast("已经是最新版本！");
    }

    @Override
    public void onCheckStart() {

    }

    @Override
    public void onCheckFailed() {

    }
}
