// Replaces com.paintColor.calendarview.listener.OnPagerChangeListener from the calendar view library
// the app bundles (not served here): told the year and month when the calendar turns to another page.
package com.paintColor.calendarview.listener;

public interface OnPagerChangeListener {
    /** date holds year and month (1-12). */
    void onPagerChanged(int[] date);
}
