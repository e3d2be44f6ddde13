package io.dcloud.sxys.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns its pages by itself every interval milliseconds, forwards (direction 1)
 * or backwards (direction 0), wrapping round at the ends when cycle is on.
 */
public class AutoScrollViewPager extends ViewPager {

    private static final int LEFT = 0;

    private long interval = 1500;
    private int direction = 1;
    private boolean cycle = true;
    private boolean stopScrollWhenTouch = true;
    /**
     * True between startAutoScroll and the auto scroll's own stop.
     */
    private boolean autoScroll;
    /**
     * True while a touch paused the auto scroll.
     */
    private boolean stoppedByTouch;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (scrollOnce()) {
                handler.postDelayed(this, interval);
            } else {
                autoScroll = false;
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 1 turns to the next page, 0 to the previous one.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * With cycle the pages wrap round at the ends; without it the auto scroll stops there.
     */
    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * Pause the auto scroll while the user's finger is on the pager.
     */
    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    private void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Turns one page; false when there is nowhere to go.
     */
    private boolean scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return false;
        }
        int next = getCurrentItem() + (direction == LEFT ? -1 : 1);
        if (next < 0 || next >= count) {
            if (!cycle) {
                return false;
            }
            next = next < 0 ? count - 1 : 0;
        }
        setCurrentItem(next, true);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
