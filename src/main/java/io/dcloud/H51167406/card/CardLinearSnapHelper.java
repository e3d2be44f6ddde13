/*
 * Snap helper for card lists that snaps like LinearSnapHelper, unless mNoNeedToScroll is set; then
 * every snap asks for no movement.
 */
package io.dcloud.H51167406.card;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper{

    /**
     * Public toggle, read again on each snap calculation.
     */
    public boolean mNoNeedToScroll = false;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        if (mNoNeedToScroll){
            return new int[] {0,0};
        }else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }
}
