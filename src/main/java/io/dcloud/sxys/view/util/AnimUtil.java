package io.dcloud.sxys.view.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * A small wrapper round a float ValueAnimator: set the range and the duration, register the
 * callbacks, then start. SmallVideoActivity uses it to fade the window in and out while its
 * pop-up menu shows.
 */
public class AnimUtil {

    private ValueAnimator valueAnimator;

    /** Called on each frame with the current animated value. */
    public interface UpdateListener {
        void progress(float progress);
    }

    /** Called once when the animation ends. */
    public interface EndListener {
        void endUpdate(Animator animator);
    }

    /**
     * Builds a fresh animator from {@code from} to {@code to} over {@code duration} ms. Listeners
     * added afterwards belong to this animator only, so calling this before each run keeps the
     * listeners of earlier runs from firing again.
     */
    public void setValueAnimator(float from, float to, long duration) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(duration);
    }

    public void addUpdateListener(final UpdateListener updateListener) {
        if (valueAnimator == null || updateListener == null) {
            return;
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateListener.progress((Float) animation.getAnimatedValue());
            }
        });
    }

    public void addEndListner(final EndListener endListener) {
        if (valueAnimator == null || endListener == null) {
            return;
        }
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endListener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        if (valueAnimator != null) {
            valueAnimator.start();
        }
    }
}
