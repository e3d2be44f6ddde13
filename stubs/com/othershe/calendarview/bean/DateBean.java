/*
 * Stand-in for the CalendarView library (com.othershe.calendarview): one calendar day.
 * Written from the app's calls; the real library is not available here.
 */
package com.othershe.calendarview.bean;

/** A day of the Gregorian calendar. */
public class DateBean {
    private final int[] solar;

    public DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    /** {year, month (1-12), day of month}. */
    public int[] getSolar() {
        return solar;
    }
}
