package app.android.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" text view: it shows the seconds left and cannot be tapped until
 * the time is up.
 */
public class CountDownTextTimer extends CountDownTimer {

    private final TextView textView;

    public CountDownTextTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
