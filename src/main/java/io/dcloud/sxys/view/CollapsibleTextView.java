package io.dcloud.sxys.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * A text that folds to a few lines. When the text set by setFullString needs more lines, it
 * shows the first lines ending in "… 展开" (expand); tapping "展开" shows the whole text ending in
 * "收起" (collapse), and tapping that folds it again. Touches elsewhere go on to the parent.
 * The folded height is android:maxLines from the layout, or 3 lines.
 */
public class CollapsibleTextView extends FoldTextView {

    private static final int DEFAULT_LINES = 3;
    private static final String ELLIPSIS = "… ";
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private int collapsedLines = DEFAULT_LINES;
    private CharSequence fullText = "";
    private boolean expanded;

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
    protected void applyText() {
        int width = textWidth();
        if (width <= 0 || fullText.length() == 0) {
            // Not measured yet: show everything until the width is known.
            showPlain(fullText);
            return;
        }
        StaticLayout layout = layoutOf(fullText, width);
        if (layout.getLineCount() <= collapsedLines) {
            showPlain(fullText);
        } else if (expanded) {
            showWithToggle(new SpannableStringBuilder(fullText).append(' '), COLLAPSE);
        } else {
            showCut(fullText, layout, collapsedLines, ELLIPSIS, EXPAND);
        }
    }

    @Override
    protected void onToggle() {
        expanded = !expanded;
        applyText();
    }
}
