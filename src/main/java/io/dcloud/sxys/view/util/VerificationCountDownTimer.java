package io.dcloud.sxys.view.util;

import android.os.CountDownTimer;
import android.os.SystemClock;

/**
 * A countdown (SMS code resend, start-ad skip) that callers subclass, overriding onTick and
 * onFinish. It remembers when it was last started, so after cancel() it can go on with the time
 * that remains instead of starting over.
 */
public class VerificationCountDownTimer {

    /**
     * When the last countdown was started with timerStart(true), in elapsedRealtime millis.
     */
    private long startedAt = -1;

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Starts the countdown. fresh = true starts the whole length now; false goes on with what
     * remains since the last fresh start (and does nothing when that one is over).
     */
    public void timerStart(boolean fresh) {
        long length;
        if (fresh) {
            startedAt = SystemClock.elapsedRealtime();
            length = millisInFuture;
        } else {
            if (startedAt < 0) {
                return;
            }
            length = millisInFuture - (SystemClock.elapsedRealtime() - startedAt);
            if (length <= 0) {
                return;
            }
        }
        cancel();
        timer = new CountDownTimer(length, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                VerificationCountDownTimer.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                startedAt = -1;
                VerificationCountDownTimer.this.onFinish();
            }
        };
        timer.start();
    }

    /**
     * Stops the countdown; onFinish is not called.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Called every countDownInterval with the time left.
     */
    public void onTick(long millisUntilFinished) {
    }

    /**
     * Called when the time is up.
     */
    public void onFinish() {
    }
}
