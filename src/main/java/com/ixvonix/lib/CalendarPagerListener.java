package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.listener.OnPagerChangeListener;
import com.paintColor.calendarview.weiget.CalendarView;

/**
 * Month page changes of the daily calendar dialog: the previous-month arrow is hidden on the first
 * month of the calendar's range and the next-month arrow on its last one.
 */
public final class CalendarPagerListener implements OnPagerChangeListener {
    public final CalendarFragment fragment;
    public final View rootView;

    public CalendarPagerListener(CalendarFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onPagerChanged(int[] date) {
        // Only the first two entries are compared, so a shorter array leaves both arrows as they
        // are.
        if (date == null || date.length < 2) {
            return;
        }
        // Looked up on each page change; without the calendar view the arrows stay unchanged.
        CalendarView calendarView = rootView.findViewById(com.norsalix.art.coloring.color.number.paint.princess.R.id.calendar);
        if (calendarView == null) {
            return;
        }
        int[] start = calendarView.g;
        int[] end = calendarView.h;
        // A range of one month makes both flags true and hides both arrows.
        boolean first = date[0] == start[0] && date[1] == start[1];
        boolean last = date[0] == end[0] && date[1] == end[1];
        // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not shift.
        if (fragment.prevMonthButton != null) {
            fragment.prevMonthButton.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
        }
        if (fragment.nextMonthButton != null) {
            fragment.nextMonthButton.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
