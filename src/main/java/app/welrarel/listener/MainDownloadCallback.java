/*
 * Reacts to app-update download events on MainActivity. Progress text is shown on
 * tv_download_progress when that view exists. A failed download shows a toast and opens the app's
 * store page through an ACTION_VIEW intent, and cancel or exit close the activity.
 */
package app.welrarel.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.core.update.DownloadCallback;
import app.android.util.AndroidUtils;
import com.lanbefen.welrarel.mvp.ui.activity.MainActivity;

public class MainDownloadCallback implements DownloadCallback {

    private final MainActivity activity;

    public MainDownloadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContinue() {

    }

    @Override
    public void onProgress(String progress) {
        if (activity.tv_download_progress != null) {
            activity.tv_download_progress.setVisibility(View.VISIBLE);
            activity.tv_download_progress.setText("下载进度：" + progress);
        }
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
    }
}
