/*
 * Lyrics are fetched and parsed on a background thread, and the result is handed to the main
 * thread through a handler, which then replaces the line list. Each line keeps two cached text
 * layouts, one in each paint, rebuilt only when the usable width changes. Drawing starts the first
 * line at the view's middle plus offset. Both updateTime and a tap go through setCurrentLine,
 * which animates offset so the chosen line's middle lands on the view's middle. The loadingUrl
 * field ties each answer to the newest request.
 */
package io.dcloud.sxys.view.lrcview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lyrics of the playing song. loadLrcByUrl fetches an LRC file ("[mm:ss.xx]line" per line) in
 * the background and parses it; updateTime(ms) highlights the line being sung and scrolls it
 * to the middle of the view. Tapping a line asks the OnPlayClickListener to play from that
 * line's time.
 */
public class LrcView extends View {

    /**
     * Asked to play from a lyric line's time when the line is tapped.
     */
    public interface OnPlayClickListener {
        /**
         * @param time the line's start in milliseconds
         * @return true when playback moved there, so the line becomes the current one
         */
        boolean onPlayClick(long time);
    }

    /**
     * Group 1 holds 1 to 3 digits of minutes and group 2 holds 1 or 2 digits of seconds. Group 3
     * is an optional fraction of 1 to 3 digits after '.' or ':', and is null when absent.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?\\]");
    private static final String EMPTY_TEXT = "暂无歌词";

    /**
     * Kept sorted by time; setLines replaces it as a whole.
     */
    private final List<LrcLine> lines = new ArrayList<>();
    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /**
     * The current line is drawn 10% larger and bold, so a line's height depends on whether it is
     * current; every height lookup therefore passes i == currentLine.
     */
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    /**
     * The 16 dp gap separates lines when drawing, and half of it widens each line's tap area above
     * and below.
     */
    private final float lineGap;

    private int currentLine;
    /** Vertical shift of the lyrics, in pixels; animated towards the current line's place. */
    private float offset;
    private ValueAnimator scrollAnimator;
    private OnPlayClickListener onPlayClickListener;
    /** The url whose answer is still wanted; an older answer is dropped. */
    private String loadingUrl;
    /**
     * Holds the width the cached layouts were built for; -1 forces a rebuild.
     */
    private int layoutWidth = -1;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(0xB3FFFFFF);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setFakeBoldText(true);
        lineGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning false when there are no lines or no listener means the detector does
                // not claim the gesture, so onTouchEvent falls through to super.
                return !lines.isEmpty() && onPlayClickListener != null;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int line = lineAt(e.getY());
                // A line becomes current only when the listener reports that playback moved.
                if (line >= 0 && onPlayClickListener != null
                        && onPlayClickListener.onPlayClick(lines.get(line).time)) {
                    setCurrentLine(line);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.onPlayClickListener = listener;
    }

    /**
     * Fetches and shows the LRC file at url; an empty url or a failed fetch shows "暂无歌词".
     */
    public void loadLrcByUrl(final String url) {
        // Set first, so a thread still running for an earlier url fails the equals check when its
        // answer arrives.
        loadingUrl = url;
        // Old lyrics vanish at once, and "暂无歌词" shows while loading.
        setLines(new ArrayList<LrcLine>());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A failed download returns "", which parses to an empty list, so a failure also
                // ends in the empty text.
                final List<LrcLine> parsed = parse(download(url));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops the answer when another load, or detaching, has replaced
                        // loadingUrl in the meantime.
                        if (url.equals(loadingUrl)) {
                            setLines(parsed);
                        }
                    }
                });
            }
        }, "LrcView-load").start();
    }

    /**
     * Highlights the line sung at time (milliseconds from the start of the song).
     */
    public void updateTime(int time) {
        if (lines.isEmpty()) {
            return;
        }
        int line = 0;
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).time <= time) {
                line = i;
            } else {
                break;
            }
        }
        // Skipping an unchanged line keeps frequent time updates from restarting the scroll
        // animation.
        if (line != currentLine) {
            setCurrentLine(line);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutLines();
        // After a resize the layouts are rebuilt and the offset jumps straight to the current
        // line, with no animation.
        offset = targetOffset(currentLine);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // Clearing loadingUrl makes any answer still on its way be dropped.
        loadingUrl = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        if (lines.isEmpty()) {
            float x = getPaddingLeft() + (width - normalPaint.measureText(EMPTY_TEXT)) / 2f;
            // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
            // descent lowers the baseline to the middle.
            float y = getHeight() / 2f - (normalPaint.ascent() + normalPaint.descent()) / 2f;
            canvas.drawText(EMPTY_TEXT, x, y, normalPaint);
            return;
        }
        layoutLines();
        // The first line's top sits at the middle plus offset; offset is negative or zero, so
        // earlier lines lie above.
        float y = getHeight() / 2f + offset;
        for (int i = 0; i < lines.size(); i++) {
            StaticLayout layout = lines.get(i).layout(i == currentLine);
            // Only lines that overlap the view are drawn, but y still advances past every line.
            if (y + layout.getHeight() > 0 && y < getHeight()) {
                canvas.save();
                canvas.translate(getPaddingLeft(), y);
                layout.draw(canvas);
                canvas.restore();
            }
            y += layout.getHeight() + lineGap;
        }
    }

    private void setLines(List<LrcLine> newLines) {
        lines.clear();
        lines.addAll(newLines);
        currentLine = 0;
        // Without this reset the new lines would keep null layouts whenever the width matched the
        // old one.
        layoutWidth = -1;
        layoutLines();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        offset = targetOffset(0);
        invalidate();
    }

    private void setCurrentLine(int line) {
        currentLine = line;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        // The animation starts from the present offset, so an interrupted scroll carries on
        // smoothly to the new target.
        scrollAnimator = ValueAnimator.ofFloat(offset, targetOffset(line));
        scrollAnimator.setDuration(300);
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scrollAnimator.start();
        invalidate();
    }

    /** The shift that puts the middle of the given line at the middle of the view. */
    private float targetOffset(int line) {
        float top = 0;
        for (int i = 0; i < line && i < lines.size(); i++) {
            top += lines.get(i).height(i == currentLine) + lineGap;
        }
        // Lines whose layouts are not built yet count as height 0; onSizeChanged recomputes the
        // offset once the width is known.
        float height = line < lines.size() ? lines.get(line).height(line == currentLine) : 0;
        return -(top + height / 2f);
    }

    /** Index of the line drawn at y, or -1. */
    private int lineAt(float y) {
        float top = getHeight() / 2f + offset;
        for (int i = 0; i < lines.size(); i++) {
            float height = lines.get(i).height(i == currentLine);
            // Each tap area reaches half a gap beyond its line on both sides, so neighbouring
            // areas meet without overlapping.
            if (y >= top - lineGap / 2f && y < top + height + lineGap / 2f) {
                return i;
            }
            top += height + lineGap;
        }
        return -1;
    }

    private void layoutLines() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Returns early before the first layout pass and while the width is unchanged, so onDraw
        // can call this every frame.
        if (width <= 0 || width == layoutWidth) {
            return;
        }
        layoutWidth = width;
        for (LrcLine line : lines) {
            // Both states are built up front, so changing the current line needs no new layout.
            line.normal = new StaticLayout(line.text, normalPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            line.current = new StaticLayout(line.text, currentPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        }
    }

    /** Reads the whole body at url as UTF-8, or "" when it cannot be had. */
    private static String download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any answer other than 200, like a thrown exception below, yields "".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return new String(out.toByteArray(), Charset.forName("UTF-8"));
        } catch (Exception e) {
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Parses LRC text. A line may carry several time tags ("[00:12.00][01:30.50]text");
     * tags that are not times ([ar:...], [ti:...]) are skipped. Lines come out sorted by time.
     */
    static List<LrcLine> parse(String lrc) {
        List<LrcLine> result = new ArrayList<>();
        if (lrc == null) {
            return result;
        }
        // A leading byte-order mark is removed, otherwise the first time tag would not start at
        // index 0.
        if (lrc.startsWith("\uFEFF")) {
            lrc = lrc.substring(1);
        }
        for (String raw : lrc.split("\\r?\\n|\\r")) {
            Matcher m = TIME_TAG.matcher(raw);
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            // Only tags packed together at the start of the line count. "[00:12.00][01:30.50]Hi"
            // gives 12000 and 90500 with the text "Hi". A line starting with "[ar:x]" yields no
            // times and is dropped.
            while (m.find() && m.start() == textStart) {
                long minutes = Long.parseLong(m.group(1));
                long seconds = Long.parseLong(m.group(2));
                long millis = 0;
                String fraction = m.group(3);
                if (fraction != null) {
                    millis = Long.parseLong(fraction);
                    // ".5" is 500 ms, ".50" is 500 ms, ".500" is 500 ms.
                    for (int i = fraction.length(); i < 3; i++) {
                        millis *= 10;
                    }
                }
                // "[01:02.5]" gives 60000 + 2000 + 500 = 62500 ms.
                times.add(minutes * 60000 + seconds * 1000 + millis);
                textStart = m.end();
            }
            // A line that is only time tags keeps an empty text, which is drawn as a blank line.
            String text = raw.substring(textStart).trim();
            for (Long time : times) {
                result.add(new LrcLine(time, text));
            }
        }
        // Collections.sort is stable, so lines with equal times keep the order in which they
        // appear in the file.
        Collections.sort(result, new Comparator<LrcLine>() {
            @Override
            public int compare(LrcLine a, LrcLine b) {
                // Compares the long values directly rather than casting a subtraction to int,
                // which could overflow.
                return a.time < b.time ? -1 : (a.time == b.time ? 0 : 1);
            }
        });
        return result;
    }

    /** One timed line of the lyrics. */
    static class LrcLine {
        final long time;
        final String text;
        /**
         * Filled in by layoutLines and null until a width is known, which is why height returns 0
         * then.
         */
        StaticLayout normal;
        StaticLayout current;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }

        StaticLayout layout(boolean isCurrent) {
            return isCurrent ? current : normal;
        }

        float height(boolean isCurrent) {
            StaticLayout layout = layout(isCurrent);
            return layout == null ? 0 : layout.getHeight();
        }
    }
}
