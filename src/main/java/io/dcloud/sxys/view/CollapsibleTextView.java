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
 * A text that folds to a few lines. When the text set by setFullString needs more lines, it
 * shows the first lines ending in "… 展开" (expand); tapping "展开" shows the whole text ending in
 * "收起" (collapse), and tapping that folds it again. Touches elsewhere go on to the parent.
 * The folded height is android:maxLines from the layout, or 3 lines.
 */
public class CollapsibleTextView extends TextView {

    private static final int DEFAULT_LINES = 3;
    private static final String ELLIPSIS = "… ";
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private int collapsedLines = DEFAULT_LINES;
    private CharSequence fullText = "";
    private boolean expanded;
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

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int maxLines = getMaxLines();
        if (maxLines > 0 && maxLines < Integer.MAX_VALUE) {
            collapsedLines = maxLines;
        }
        // The folding is done on the text itself; the view never cuts lines.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    /**
     * Sets the whole text (null shows nothing) and folds it.
     */
    public void setFullString(String text) {
        fullText = text == null ? "" : text;
        expanded = false;
        applyText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The fold depends on the width; redo it once the layout pass is over.
            removeCallbacks(applyRunnable);
            post(applyRunnable);
        }
    }

    private void applyText() {
        toggleStart = -1;
        toggleEnd = -1;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (width <= 0 || fullText.length() == 0) {
            // Not measured yet: show everything until the width is known.
            super.setText(fullText);
            return;
        }
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= collapsedLines) {
            super.setText(fullText);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (expanded) {
            shown.append(fullText).append(' ');
        } else {
            int lineStart = layout.getLineStart(collapsedLines - 1);
            int end = layout.getLineEnd(collapsedLines - 1);
            float tail = paint.measureText(ELLIPSIS + EXPAND);
            // Drop characters from the last shown line until the "… 展开" tail fits after them.
            while (end > lineStart && (fullText.charAt(end - 1) == '\n'
                    || paint.measureText(fullText, lineStart, end) + tail > width)) {
                end--;
            }
            shown.append(fullText, 0, end).append(ELLIPSIS);
        }
        toggleStart = shown.length();
        shown.append(expanded ? COLLAPSE : EXPAND);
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
                        expanded = !expanded;
                        applyText();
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
