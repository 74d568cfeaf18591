package com.ixvonix.lib;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    /**
     * Compares only calendar years: a message from late in the previous year shows the year even
     * if it is one day old.
     */
    public static String formatRelativeDate(long messageTimestamp) {
        Calendar now = LocaleDates.getNow();
        // The calendar is reset to the message time below, so its initial value does not matter.
        Calendar messageTime = LocaleDates.getCalendar(null);
        messageTime.setTimeInMillis(messageTimestamp);
        boolean sameYear = (now.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR));
        if (sameYear) {
            return formatMonthDay(messageTimestamp, Locale.getDefault());
        } else {
            return formatYearMonthDay(messageTimestamp, Locale.getDefault());
        }
    }

    /**
     * Formats month and day, in the format like "Dec. 30", suitable for dates within the
     * current year
     *
     * @param timestamp the time to format, in UTC milliseconds
     */
    public static String formatMonthDay(long timestamp, Locale locale) {
        // A skeleton, not a fixed pattern, so field order and punctuation follow the locale.
        return LocaleDates.getDateFormat("MMMd", locale).format(new Date(timestamp));
    }

    /**
     * Formats year, month and day, suitable for dates outside the current year
     *
     * @param timestamp the time to format, in UTC milliseconds
     */
    public static String formatYearMonthDay(long timestamp, Locale locale) {
        return LocaleDates.getDateFormat("yMMMd", locale).format(new Date(timestamp));
    }
}
