/*
 * Stand-in for the CalendarView library (com.othershe.calendarview): a month grid with a single
 * chosen day, moved month by month with lastMonth/nextMonth inside a start-end range.
 * Written from the app's calls; the real library is not available here.
 */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

/**
 * Set up with {@code setStartEndDate("yyyy.M", "yyyy.M").setInitDate("yyyy.M")
 * .setSingleDate("yyyy.M.d").init()}. Shows a week-day header and six rows of days, Sunday first.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int CHOSEN_COLOR = 0xFFD7282F;

    private int startYear = 1900, startMonth = 1, endYear = 2999, endMonth = 12;
    private int year, month;
    private int[] chosen;
    private OnSingleChooseListener singleChooseListener;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set is handed to LinearLayout and nothing more: the library's own XML
     * attributes, such as the chosen-day colour or showing lunar dates, are not read here, unlike
     * the real CalendarView, which reads them.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
    }

    public CalendarView setStartEndDate(String start, String end) {
        int[] s = parse(start);
        int[] e = parse(end);
        startYear = s[0];
        startMonth = s[1];
        endYear = e[0];
        endMonth = e[1];
        return this;
    }

    /** The month shown first. */
    public CalendarView setInitDate(String date) {
        int[] d = parse(date);
        year = d[0];
        month = d[1];
        return this;
    }

    /** The day shown as chosen. */
    public CalendarView setSingleDate(String date) {
        chosen = parse(date);
        return this;
    }

    /** Draws the month set up so far. */
    public void init() {
        int index = clamp(year * 12 + month - 1);
        year = index / 12;
        month = index % 12 + 1;
        render();
    }

    /**
     * Months change only through lastMonth and nextMonth in this stub; the real CalendarView is a
     * ViewPager, so its months can also be swiped, which this LinearLayout does not support.
     */
    public void lastMonth() {
        moveTo(year * 12 + month - 2);
    }

    public void nextMonth() {
        moveTo(year * 12 + month);
    }

    public void setOnSingleChooseListener(OnSingleChooseListener l) {
        singleChooseListener = l;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener l) {
        pagerChangeListener = l;
    }

    /** Shows the month with index year * 12 + month - 1, if inside the range, and reports it. */
    private void moveTo(int index) {
        if (index != clamp(index)) {
            return;
        }
        year = index / 12;
        month = index % 12 + 1;
        render();
        if (pagerChangeListener != null) {
            int day = chosen != null && chosen[0] == year && chosen[1] == month ? chosen[2] : 1;
            pagerChangeListener.onPagerChanged(new int[]{year, month, day});
        }
    }

    private int clamp(int index) {
        return Math.max(startYear * 12 + startMonth - 1, Math.min(endYear * 12 + endMonth - 1, index));
    }

    private void render() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) {
            TextView cell = cell(w);
            cell.setTextColor(Color.GRAY);
            header.addView(cell, cellParams());
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int col = 0; col < 7; col++) {
                final int day = r * 7 + col - lead + 1;
                TextView cell = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
                if (day >= 1 && day <= days) {
                    if (chosen != null && chosen[0] == year && chosen[1] == month && chosen[2] == day) {
                        GradientDrawable mark = new GradientDrawable();
                        mark.setShape(GradientDrawable.OVAL);
                        mark.setColor(CHOSEN_COLOR);
                        cell.setBackground(mark);
                        cell.setTextColor(Color.WHITE);
                    }
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            chosen = new int[]{year, month, day};
                            render();
                            if (singleChooseListener != null) {
                                // The DateBean built here holds only the Gregorian date, while the
                                // real library's DateBean also carries lunar data.
                                singleChooseListener.onSingleChoose(v, new DateBean(year, month, day));
                            }
                        }
                    });
                }
                line.addView(cell, cellParams());
            }
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(Color.BLACK);
        return t;
    }

    private LayoutParams cellParams() {
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        return new LayoutParams(0, size, 1f);
    }

    /** "2019.3" or "2019.03.07" to {2019, 3} or {2019, 3, 7}. */
    private static int[] parse(String date) {
        String[] parts = date.trim().split("\\.");
        int[] out = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            out[i] = Integer.parseInt(parts[i].trim());
        }
        return out;
    }
}
