/*
 * Drives the splash screen through an update check. Continue stores today's date under the key
 * date and then starts the skip countdown, and skip starts the countdown without saving. A failed
 * download opens the app's store page, progress goes to downloadProgressTextView when present, and
 * cancel or exit close the splash.
 */
package app.welrarel.listener;

import android.content.Intent;
import android.net.Uri;

import app.prefs.UserInfoStore;
import app.common.core.update.DownloadCallback;
import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.SplashActivity;

public class SplashUpdateCallback implements DownloadCallback {

    private final SplashActivity activity;

    public SplashUpdateCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {
        UserInfoStore accountPrefs = UserInfoStore.Holder.INSTANCE;
        //保存日期到sp
        String currentDate = AndroidUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
        accountPrefs.editor.putString("date", currentDate);
        accountPrefs.editor.commit();
        // Runs after the commit, so the date is saved before the countdown starts.
        SplashActivity.runStartSkipCountdown(activity);
    }

    @Override
    public void onDownloadFailed() {
        AndroidUtils.showToast("下载失败，请在应用商店里下载");
        //打开应用商店页面
        Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.lanbefen.welrarel");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // FLAG_ACTIVITY_NEW_TASK opens the store page in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onSkip() {
        SplashActivity.runStartSkipCountdown(activity);
    }

    @Override
    public void onProgress(String percent) {
        if (activity.downloadProgressTextView != null) {
            activity.downloadProgressTextView.setText("下载进度：" + percent);
        }
    }
}
