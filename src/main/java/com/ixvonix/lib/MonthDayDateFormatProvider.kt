/*
 * Each call returns a new English formatter printing the month abbreviation, a dot, and a
 * two-digit day.
 */
package com.ixvonix.lib

import java.text.SimpleDateFormat
import java.util.Locale

private object MonthDayDateFormatProvider : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat(/* pattern = */ "MMM'.'dd", /* locale = */ Locale.ENGLISH)
}
