package app.driver.core.mvp.ui.listener.bank.gm;

import android.app.Activity;

import java.util.TimerTask;

/**
 * 延时关闭页面
 */
public final class DelayedFinishTask extends TimerTask {

    public final Activity activity;

    public DelayedFinishTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is cleared before closing, so a later check can schedule again.
        VersionChecker.canCheck = true;
        activity.finish();
    }

}
