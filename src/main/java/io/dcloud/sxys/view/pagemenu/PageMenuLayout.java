package io.dcloud.sxys.view.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder for a paged entrance menu (pages of icon grids) in the follow screen's layout. The app
 * only binds it and never fills it, so it is a plain frame that shows whatever children its
 * layout gives it.
 */
public class PageMenuLayout extends FrameLayout {

    public PageMenuLayout(Context context) {
        super(context);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
