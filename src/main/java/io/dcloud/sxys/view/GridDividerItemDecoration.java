package io.dcloud.sxys.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Coloured gaps between the cells of a grid (GridLayoutManager or StaggeredGridLayoutManager):
 * dividerSize pixels between columns and under each row. The outer left and right edges get no
 * gap, and every cell keeps the same width.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    /**
     * @param dividerSize width of the gap in pixels
     * @param color       colour the gap is filled with
     */
    public GridDividerItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int column = 0;
        boolean fullSpan = false;
        int spanSize = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            column = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
            fullSpan = spanSize == spanCount;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            column = lp.getSpanIndex();
            fullSpan = lp.isFullSpan();
        }
        if (fullSpan || spanCount <= 1 || column < 0) {
            outRect.set(0, 0, 0, dividerSize);
            return;
        }
        // Split the (spanCount - 1) inner gaps so each cell loses the same width in total.
        int left = column * dividerSize / spanCount;
        int right = dividerSize - (column + spanSize) * dividerSize / spanCount;
        outRect.set(left, 0, right, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            lm.getDecoratedBoundsWithMargins(child, bounds);
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin + tx;
            int right = child.getRight() + lp.rightMargin + tx;
            int bottom = child.getBottom() + lp.bottomMargin + ty;
            bounds.offset(tx, ty);
            // Fill the strips between the cell (with its margins) and its decorated bounds.
            if (left > bounds.left) {
                c.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            }
            if (bounds.right > right) {
                c.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            }
            if (bounds.bottom > bottom) {
                c.drawRect(left, bottom, right, bounds.bottom, paint);
            }
        }
    }
}
