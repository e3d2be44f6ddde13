/*
 * Stand-in for the CalendarView library (com.othershe.calendarview): month-change callback.
 * Written from the app's calls; the real library is not available here.
 */
package com.othershe.calendarview.listener;

/**
 * Called when another month is shown, with {year, month, day}: the chosen day if it lies in that
 * month, else 1.
 */
public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
