/*
 * Shows an invalid-date-format error on the picker's text input layout, and then calls picker.a().
 * The error is built from three localized lines: the error itself, the expected format, and an
 * example made by formatting the time of CalendarUtils.getCalendar() with the picker's DateFormat.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

public final class InvalidDateErrorTask implements Runnable
{
    public final com.google.android.material.datepicker.a picker;

    public final String expectedFormat;

    public InvalidDateErrorTask(final com.google.android.material.datepicker.a picker, final String expectedFormat) {
        this.picker = picker;
        this.expectedFormat = expectedFormat;
    }

    @Override
    public final void run() {
        final com.google.android.material.datepicker.a picker = this.picker;
        final TextInputLayout inputLayout = picker.b;
        final DateFormat dateFormat = picker.c;
        final Context context = inputLayout.getContext();
        // The lines are joined with newlines. String.format puts expectedFormat into the second
        // template and the formatted example date into the third.
        inputLayout.setError(context.getString(StringIds.mtrl_picker_invalid_format) + "\n" + String.format(context.getString(StringIds.mtrl_picker_invalid_format_use), this.expectedFormat) + "\n" + String.format(context.getString(StringIds.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarUtils.getCalendar().getTimeInMillis()))));
        this.picker.a();
    }
}
