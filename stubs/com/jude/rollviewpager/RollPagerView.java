/*
 * Stand-in for the RollViewPager library (com.jude.rollviewpager): a looping, self-playing banner
 * built on the support library's ViewPager, with a page indicator laid over its bottom edge.
 * Written from the app's calls; the real library is not available here.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

/**
 * Banner view: a ViewPager that moves to the next page every {@link #PLAY_DELAY} ms while it is
 * attached and not touched, plus an optional {@link HintView} at the bottom.
 */
public class RollPagerView extends RelativeLayout {
    /** Time each page stays before the banner moves on, in ms. */
    public static final int PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HintView hintView;
    private boolean attached;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter == null || realCount() <= 1) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                // End of the loop range: jump back to the start of the range, same real page.
                viewPager.setCurrentItem(startPosition(next % realCount()), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            handler.postDelayed(this, PLAY_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int count = realCount();
                if (hintView != null && count > 0) {
                    hintView.setCurrent(position % count);
                }
            }
        });
    }

    /** The ViewPager that shows the pages. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Replaces the page indicator; it is placed along the bottom edge. */
    public void setHintView(HintView hint) {
        if (hintView instanceof View) {
            removeView((View) hintView);
        }
        hintView = hint;
        if (hint instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hint, lp);
        }
        onDataChanged();
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        onDataChanged();
    }

    /**
     * Called after the adapter's data changed: rebuilds the indicator, returns to the first page and
     * restarts playing.
     */
    public void onDataChanged() {
        int count = realCount();
        if (hintView != null) {
            hintView.initView(count);
            if (count > 0) {
                hintView.setCurrent(0);
            }
        }
        if (viewPager.getAdapter() != null && count > 0) {
            viewPager.setCurrentItem(startPosition(0), false);
        }
        restartPlay();
    }

    private int realCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The pager position in the middle of the loop range that shows real page {@code real}. */
    private int startPosition(int real) {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = realCount();
        if (!(adapter instanceof LoopPagerAdapter) || count <= 1) {
            return real;
        }
        return count * (LoopPagerAdapter.LOOPS / 2) + real;
    }

    private void restartPlay() {
        handler.removeCallbacks(playNext);
        if (attached && realCount() > 1) {
            handler.postDelayed(playNext, PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(playNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
