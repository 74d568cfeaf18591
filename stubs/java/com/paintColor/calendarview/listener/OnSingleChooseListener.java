// Replaces com.paintColor.calendarview.listener.OnSingleChooseListener from the calendar view library
// the app bundles (not served here): told which day was tapped.
package com.paintColor.calendarview.listener;

import android.view.View;

public interface OnSingleChooseListener {
    /** date holds year, month (1-12) and day. */
    void onSingleChoose(View view, int[] date);
}
