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
 * A list-row text limited to a number of lines. A longer text shows its first lines ending in
 * "…全文" (full text); tapping "全文" shows the whole text. Touches elsewhere go on to the row.
 */
public class ShowAllTextView extends TextView {

    private static final String ELLIPSIS = "…";
    private static final String SHOW_ALL = "全文";

    private int maxShowLines = Integer.MAX_VALUE;
    private CharSequence myText = "";
    private boolean showAll;
    /** Character range of "全文" in the shown text, or -1 when there is none. */
    private int toggleStart = -1;
    private int toggleEnd = -1;
    private boolean togglePressed;

    private final Runnable applyRunnable = new Runnable() {
        @Override
        public void run() {
            applyText();
        }
    };

    public ShowAllTextView(Context context) {
        super(context);
    }

    public ShowAllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets how many lines are shown before the text is cut with "…全文".
     */
    public void setMaxShowLines(int lines) {
        maxShowLines = lines > 0 ? lines : Integer.MAX_VALUE;
        applyText();
    }

    /**
     * Sets the text (null shows nothing), cut to the line limit.
     */
    public void setMyText(String text) {
        myText = text == null ? "" : text;
        showAll = false;
        applyText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The cut depends on the width; redo it once the layout pass is over.
            removeCallbacks(applyRunnable);
            post(applyRunnable);
        }
    }

    private void applyText() {
        toggleStart = -1;
        toggleEnd = -1;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (showAll || maxShowLines == Integer.MAX_VALUE || myText.length() == 0) {
            super.setText(myText);
            return;
        }
        if (width <= 0) {
            // Not measured yet: a plain line limit until the width is known.
            setMaxLines(maxShowLines);
            super.setText(myText);
            return;
        }
        setMaxLines(Integer.MAX_VALUE);
        TextPaint paint = getPaint();
        StaticLayout layout = new StaticLayout(myText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= maxShowLines) {
            super.setText(myText);
            return;
        }
        int lineStart = layout.getLineStart(maxShowLines - 1);
        int end = layout.getLineEnd(maxShowLines - 1);
        float tail = paint.measureText(ELLIPSIS + SHOW_ALL);
        // Drop characters from the last shown line until the "…全文" tail fits after them.
        while (end > lineStart && (myText.charAt(end - 1) == '\n'
                || paint.measureText(myText, lineStart, end) + tail > width)) {
            end--;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        shown.append(myText, 0, end).append(ELLIPSIS);
        toggleStart = shown.length();
        shown.append(SHOW_ALL);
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
                        showAll = true;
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
