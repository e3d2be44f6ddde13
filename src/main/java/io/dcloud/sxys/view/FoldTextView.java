package io.dcloud.sxys.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text that can be cut to its first lines, the last one ending in an ellipsis and a word to tap
 * (the toggle), drawn in the link colour. Subclasses decide when to cut and what a tap on the word
 * does; touches elsewhere go on to the parent. The cut depends on the width, so it is redone when
 * the width changes.
 */
abstract class FoldTextView extends TextView {

    /** Character range of the toggle word in the shown text, or -1 when there is none. */
    private int toggleStart = -1;
    private int toggleEnd = -1;
    private boolean togglePressed;

    private final Runnable applyRunnable = new Runnable() {
        @Override
        public void run() {
            applyText();
        }
    };

    FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text as the current state wants it. */
    protected abstract void applyText();

    /** The user tapped the toggle word. */
    protected abstract void onToggle();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Redo the cut once the layout pass is over.
            removeCallbacks(applyRunnable);
            post(applyRunnable);
        }
    }

    /** The width the text is laid out in; 0 or less until the view is measured. */
    protected int textWidth() {
        return getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
    }

    protected StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    /** Shows text as it is, with no toggle word. */
    protected void showPlain(CharSequence text) {
        toggleStart = -1;
        toggleEnd = -1;
        super.setText(text);
    }

    /**
     * Shows the first lines of text as layout lays them out, the last one ending in ellipsis and
     * toggle.
     */
    protected void showCut(CharSequence text, StaticLayout layout, int lines, String ellipsis, String toggle) {
        TextPaint paint = getPaint();
        int width = layout.getWidth();
        int lineStart = layout.getLineStart(lines - 1);
        int end = layout.getLineEnd(lines - 1);
        float tail = paint.measureText(ellipsis + toggle);
        // Drop characters from the last shown line until the tail fits after them.
        while (end > lineStart && (text.charAt(end - 1) == '\n'
                || paint.measureText(text, lineStart, end) + tail > width)) {
            end--;
        }
        showWithToggle(new SpannableStringBuilder().append(text, 0, end).append(ellipsis), toggle);
    }

    /** Shows shown followed by the toggle word. */
    protected void showWithToggle(SpannableStringBuilder shown, String toggle) {
        toggleStart = shown.length();
        shown.append(toggle);
        toggleEnd = shown.length();
        shown.setSpan(new ForegroundColorSpan(toggleColor()),
                toggleStart, toggleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(shown);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (toggleStart >= 0) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                togglePressed = isOnToggle(event);
                if (togglePressed) {
                    return true;
                }
            } else if (togglePressed) {
                if (action == MotionEvent.ACTION_UP) {
                    togglePressed = false;
                    if (isOnToggle(event)) {
                        onToggle();
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    togglePressed = false;
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** The theme's link colour, or the text colour when the theme has none. */
    private int toggleColor() {
        ColorStateList link = getLinkTextColors();
        return link != null ? link.getDefaultColor() : getCurrentTextColor();
    }

    private boolean isOnToggle(MotionEvent event) {
        if (getLayout() == null) {
            return false;
        }
        int offset = getOffsetForPosition(event.getX(), event.getY());
        return offset >= toggleStart && offset <= toggleEnd;
    }
}
