package io.dcloud.sxys.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll view for a page that stacks a WebView and lists. It moves only when the user scrolls
 * it or the code calls scrollTo/smoothScrollTo: a child that takes focus (the WebView when its
 * page loads, a RecyclerView when its items arrive) does not make it jump to that child.
 */
public class FScrollView extends NestedScrollView {

    public FScrollView(Context context) {
        super(context);
    }

    public FScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // No automatic scroll to bring a focused child on screen.
        return 0;
    }
}
