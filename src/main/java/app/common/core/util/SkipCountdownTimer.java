package app.common.core.util;

import android.os.CountDownTimer;
import android.view.View;

/**
 * Counts down on the splash screen and, when it ends, clicks the skip view, whose handler opens
 * the next screen.
 */
public class SkipCountdownTimer extends CountDownTimer {
    private final View skipView;

    public SkipCountdownTimer(View skipView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.skipView = skipView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        skipView.performClick();
    }
}
