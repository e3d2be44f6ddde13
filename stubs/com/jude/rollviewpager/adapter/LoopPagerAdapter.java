/*
 * Stand-in for the RollViewPager library (com.jude.rollviewpager): the looping pager adapter that the
 * app's banner adapters extend. Written from the app's calls; the real library is not available here.
 */
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Repeats the {@link #getRealCount()} real pages {@link #LOOPS} times, so the banner can move on in
 * one direction. Subclasses build each real page in {@link #getView(ViewGroup, int)}.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /** How many times the real pages are repeated when there are two or more. */
    public static final int LOOPS = 200;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.rollPagerView = viewPager;
    }

    /** Builds the view of real page {@code position} (0 to getRealCount() - 1). */
    public abstract View getView(ViewGroup container, int position);

    /** The number of real pages. */
    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Redraws the pages, then lets the banner reset its indicator and position. */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (rollPagerView != null && rollPagerView.getViewPager().getAdapter() == this) {
            rollPagerView.onDataChanged();
        }
    }
}
