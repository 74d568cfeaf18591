/*
 * Each call returns a new formatter printing a two-digit month and day in the default locale.
 */
package com.ixvonix.lib

import java.text.SimpleDateFormat
import java.util.Locale

private object ShortDateFormatProvider : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat(/* pattern = */ "MM/dd", /* locale = */ Locale.getDefault())
}
