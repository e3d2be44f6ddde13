package io.dcloud.sxys.view.paging;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dots under a {@link PageGridView_XZ}; see {@link MyPageIndicator}.
 */
public class MyPageIndicatorXZ extends MyPageIndicator {

    public MyPageIndicatorXZ(Context context) {
        super(context);
    }

    public MyPageIndicatorXZ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
