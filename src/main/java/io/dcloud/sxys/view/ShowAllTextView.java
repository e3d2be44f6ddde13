package io.dcloud.sxys.view;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;

/**
 * A list-row text limited to a number of lines. A longer text shows its first lines ending in
 * "…全文" (full text); tapping "全文" shows the whole text. Touches elsewhere go on to the row.
 */
public class ShowAllTextView extends FoldTextView {

    private static final String ELLIPSIS = "…";
    private static final String SHOW_ALL = "全文";

    private int maxShowLines = Integer.MAX_VALUE;
    private CharSequence myText = "";
    private boolean showAll;

    public ShowAllTextView(Context context) {
        this(context, null);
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
    protected void applyText() {
        int width = textWidth();
        if (showAll || maxShowLines == Integer.MAX_VALUE || myText.length() == 0) {
            showPlain(myText);
            return;
        }
        if (width <= 0) {
            // Not measured yet: a plain line limit until the width is known.
            setMaxLines(maxShowLines);
            showPlain(myText);
            return;
        }
        setMaxLines(Integer.MAX_VALUE);
        StaticLayout layout = layoutOf(myText, width);
        if (layout.getLineCount() <= maxShowLines) {
            showPlain(myText);
        } else {
            showCut(myText, layout, maxShowLines, ELLIPSIS, SHOW_ALL);
        }
    }

    @Override
    protected void onToggle() {
        showAll = true;
        applyText();
    }
}
