package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.paintColor.calendarview.listener.OnSingleChooseListener;

/**
 * The calendar's day-tap listener in the app's terms: the tapped day arrives as DateParts (year,
 * month 1-12, day); onDismissed is told when the choice is dropped without a date.
 */
public interface SingleChooseListener extends OnSingleChooseListener {
    void onDismissed();

    void onDateChosen(@Nullable DateParts dateParts);

    @Override
    default void onSingleChoose(View view, int[] date) {
        // A null date means no day was chosen, so onDateChosen never receives a null from here.
        if (date == null) {
            onDismissed();
            return;
        }
        DateParts dateParts = new DateParts();
        // The calendar's array is shared, not copied.
        dateParts.parts = date;
        onDateChosen(dateParts);
    }
}
