// Stand-in for Baidu map's marker Animation: runs no frames, but tells its listener of start,
// each repeat and end at the times its duration and repeat count give.
package com.baidu.mapapi.animation;

import android.os.Handler;

public abstract class Animation {
    private long duration;
    private int repeatCount;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(RepeatMode mode) {
    }

    public void setRepeatCount(int count) {
        this.repeatCount = count;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void start(Handler handler) {
        if (listener == null) return;
        listener.onAnimationStart();
        for (int i = 1; i <= repeatCount; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onAnimationRepeat();
                }
            }, duration * i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAnimationEnd();
            }
        }, duration * (repeatCount + 1));
    }

    public enum RepeatMode {
        RESTART, REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }
}
