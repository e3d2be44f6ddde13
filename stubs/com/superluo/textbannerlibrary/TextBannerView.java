/*
 * Stand-in for the TextBannerView library (com.superluo.textbannerlibrary): one line of text at a
 * time that scrolls up to the next line every few seconds, built on android.widget.ViewFlipper.
 * Written from the app's calls; the real library is not available here.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical text banner: {@link #setDatas} fills it, {@link #startViewAnimator} and
 * {@link #stopViewAnimator} start and stop the scrolling, and a tap reports the shown line.
 */
public class TextBannerView extends FrameLayout {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 300;

    private final ViewFlipper flipper;
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        flipper.setFlipInterval(INTERVAL);
        flipper.setInAnimation(slide(1f, 0f));
        flipper.setOutAnimation(slide(0f, -1f));
        addView(flipper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        flipper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = flipper.getDisplayedChild();
                if (listener != null && index < datas.size()) {
                    listener.onItemClick(datas.get(index), index);
                }
            }
        });
    }

    /** Replaces the lines and starts scrolling when there are two or more. */
    public void setDatas(List<String> list) {
        stopViewAnimator();
        datas.clear();
        if (list != null) {
            datas.addAll(list);
        }
        flipper.removeAllViews();
        for (String text : datas) {
            TextView line = new TextView(getContext());
            line.setText(text);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            flipper.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        startViewAnimator();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener l) {
        listener = l;
    }

    public void startViewAnimator() {
        if (datas.size() > 1 && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    public void stopViewAnimator() {
        if (flipper.isFlipping()) {
            flipper.stopFlipping();
        }
    }

    /** Vertical slide between two fractions of the line's own height. */
    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }
}
