package io.dcloud.sxys.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition runs at a given speed and stops
 * with the target item at the top of the list.
 */
public class FastScrollLayoutManager extends LinearLayoutManager {

    /** Milliseconds spent per pixel of a smooth scroll; smaller is faster. */
    private final float millisecondsPerPixel;

    /**
     * @param millisecondsPerPixel time per scrolled pixel, e.g. 0.05f scrolls 1000 px in 50 ms
     */
    public FastScrollLayoutManager(Context context, float millisecondsPerPixel) {
        super(context);
        this.millisecondsPerPixel = millisecondsPerPixel;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerPixel;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
