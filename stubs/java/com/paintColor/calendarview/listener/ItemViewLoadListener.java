// Replaces com.paintColor.calendarview.listener.ItemViewLoadListener from the calendar view library
// the app bundles (not served here): told as each day cell of a shown month is made, so the app can
// decorate it.
package com.paintColor.calendarview.listener;

import android.view.View;

public interface ItemViewLoadListener {
    /** date holds year, month (1-12) and day. */
    void onItemViewLoad(View itemView, int[] date);
}
