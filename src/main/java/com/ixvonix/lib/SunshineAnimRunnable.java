/*
 * A deferred check, posted from CalendarGridView.bindDayView, that pulses a cell's iv_sunshine
 * view when the cell's date is both a task date and the date selected on the hosting
 * CalendarFragment. It reaches that fragment through the grid's parent CalendarView and its
 * item-load listener.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.paintColor.calendarview.listener.ItemViewLoadListener;
import com.paintColor.calendarview.weiget.CalendarView;
import kotlin.jvm.internal.Intrinsics;

public final class SunshineAnimRunnable implements Runnable {

    public final DateParts day;
    public final View view;
    public final CalendarGridView grid;


    public SunshineAnimRunnable(View view, DateParts date, CalendarGridView grid) {
        this.grid = grid;
        this.view = view;
        this.day = date;
    }

    @Override
    public final void run() {
        View parent = (View) this.grid.getParent();
        // Nothing happens unless the grid's direct parent is a CalendarView with a listener set.
        if (parent instanceof CalendarView) {
            ItemViewLoadListener mItemViewLoadListener = ((CalendarView) parent).getItemViewLoadListener();
            if (mItemViewLoadListener != null) {
                String dateKey = this.day.toDateString();
                boolean hasTask = this.grid.taskDates.contains(this.day.toDateString());
                // The listener must be an ItemLoadCallback whose host is a CalendarFragment and
                // whose rootView is a View; any other type throws ClassCastException here.
                ItemLoadCallback callback = (ItemLoadCallback) mItemViewLoadListener;
                CalendarFragment screen = (CalendarFragment) callback.host;
                View rootView = (View) callback.rootView;
                // Pulse the sunshine marker on the highlighted day that has a task
                if (hasTask && Intrinsics.areEqual(screen.selectedDate, dateKey)) {
                    // The marker is looked up by resource name in the cell's package, and the null
                    // check below covers a cell that has no such view.
                    View sunshine = this.view.findViewById(rootView.getContext().getResources()
                            .getIdentifier("iv_sunshine", "id", this.view.getContext().getPackageName()));
                    if (sunshine != null) {
                        sunshine.setVisibility(View.VISIBLE);
                        Animation animation = new ScaleAnimation(0.85F, 1.15F, 0.85F, 1.15F,
                                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                        animation.setDuration(500L);
                        animation.setRepeatMode(Animation.REVERSE);
                        // Four repeats give five passes of 500 ms, 2.5 seconds in all, with the
                        // view alternating between 0.85 and 1.15 of its size around its center.
                        animation.setRepeatCount(4);
                        sunshine.startAnimation(animation);
                        // The listener is given the marker view it acts on.
                        animation.setAnimationListener(new SunshineAnimationListener(sunshine));
                    }
                }
            }
        }
    }
}
