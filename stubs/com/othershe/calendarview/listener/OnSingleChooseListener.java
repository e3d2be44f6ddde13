/*
 * Stand-in for the CalendarView library (com.othershe.calendarview): day-tap callback.
 * Written from the app's calls; the real library is not available here.
 */
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.bean.DateBean;

/** Called when a day is tapped, with the day's cell and its date. */
public interface OnSingleChooseListener {
    void onSingleChoose(View view, DateBean date);
}
