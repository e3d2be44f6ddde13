/*
 * Stand-in for the RollViewPager library (com.jude.rollviewpager): a "current/total" text as the
 * banner's page indicator. Written from the app's calls; the real library is not available here.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.jude.rollviewpager.HintView;

/** Shows "n/total" in white at the bottom right of the banner. */
public class TextHintView extends TextView implements HintView {
    private int length;

    public TextHintView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(14);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
    }

    @Override
    public void initView(int length) {
        this.length = length;
        setText(length > 0 ? "1/" + length : "");
    }

    @Override
    public void setCurrent(int current) {
        setText(length > 0 ? (current + 1) + "/" + length : "");
    }
}
