package com.ixvonix.lib;

import android.view.View;

import com.paintColor.calendarview.listener.ItemViewLoadListener;

/**
 * The calendar's day-cell listener. It carries the screen that shows the calendar (host) and that
 * screen's root view: CalendarGridView.bindDayView decorates each cell itself and its
 * SunshineAnimRunnable reads both fields through this listener. kind 9 is the daily calendar
 * dialog (CalendarFragment).
 */
public final class ItemLoadCallback implements ItemViewLoadListener {
    /**
     * Set once in the constructor and public, so CalendarGridView's SunshineAnimRunnable can read
     * them through this listener.
     */
    public final int kind;
    public final Object host;
    public final Object rootView;

    public ItemLoadCallback(int kind, Object host, Object rootView) {
        this.kind = kind;
        this.host = host;
        this.rootView = rootView;
    }

    @Override
    public void onItemViewLoad(View itemView, int[] date) {
        // Cells are decorated by CalendarGridView.bindDayView; nothing more per cell here.
    }
}
