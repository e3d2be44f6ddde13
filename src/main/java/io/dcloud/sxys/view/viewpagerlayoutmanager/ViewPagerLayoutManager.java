package io.dcloud.sxys.view.viewpagerlayoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical list that moves one full-screen item at a time, like a vertical ViewPager (short
 * videos): a PagerSnapHelper settles every fling or drag on one item. It tells its
 * OnViewPagerListener when the first page is laid out, when the list settles on another page and
 * when a page leaves the screen.
 * <p>
 * The RecyclerView must have no other OnFlingListener when this manager is set on it.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private OnViewPagerListener listener;
    /** True once onInitComplete has been sent to the current listener. */
    private boolean initNotified;
    private int selectedPosition = RecyclerView.NO_POSITION;
    /** Sign of the last scroll: positive when moving towards later items. */
    private int lastDelta;

    private final RecyclerView.OnChildAttachStateChangeListener childListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (listener != null) {
                        listener.onPageRelease(lastDelta >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /**
     * Sets who hears the page events; onInitComplete follows after the next layout.
     */
    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
        initNotified = false;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (listener == null || initNotified || getChildCount() == 0 || recyclerView == null) {
            return;
        }
        initNotified = true;
        // Told after the layout pass, so the listener may change the page's views.
        final OnViewPagerListener target = listener;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                View page = snapHelper.findSnapView(ViewPagerLayoutManager.this);
                if (page != null) {
                    selectedPosition = getPosition(page);
                }
                if (target == listener) {
                    target.onInitComplete();
                }
            }
        });
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page == null) {
            return;
        }
        int position = getPosition(page);
        if (position != selectedPosition) {
            selectedPosition = position;
            listener.onPageSelected(position, position == getItemCount() - 1);
        }
    }
}
