/*
 * Builds a new default-locale SimpleDateFormat on each invoke, giving the month name, day and a
 * 12-hour time with no year. NewsViewHolder uses it lazily for dates up to a year old.
 */
package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonthDayFormatHolder extends Lambda implements Function0 {
    public static final MonthDayFormatHolder INSTANCE = new MonthDayFormatHolder();

    public MonthDayFormatHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The year is left out, so a date over a year old would read ambiguously; bind switches to
        // the full-date format after 365 days.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd 'at' h:mm a", Locale.getDefault());
        return simpleDateFormat;
    }
}
