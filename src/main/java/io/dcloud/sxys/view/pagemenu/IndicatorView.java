package io.dcloud.sxys.view.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the PageMenuLayout in the follow screen's layout. The app only binds it and
 * never gives it pages, so it draws nothing and keeps the size its layout gives it.
 */
public class IndicatorView extends View {

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
