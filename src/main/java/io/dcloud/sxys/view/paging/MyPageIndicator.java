package io.dcloud.sxys.view.paging;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import io.dcloud.H51167406.R;

/**
 * The dots under a {@link PageGridView}: one per page, the current one in the theme colour.
 * Hidden when there is only one page.
 */
public class MyPageIndicator extends LinearLayout {

    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Rebuilds the dots for count pages, the first one current.
     */
    void setPageCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(dot, lp);
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        setSelectedPage(0);
    }

    /**
     * Marks page as the current one.
     */
    void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(i == page ? R.color.theme_color : R.color.cdcd));
            getChildAt(i).setBackground(dot);
        }
    }
}
