/*
 * A shared no-argument function that builds a new English-locale formatter each time it is called.
 * It formats day of month and short month name, for example "05 Mar".
 */
package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DayMonthDateFormatProvider extends Lambda implements Function0 {
    public static final DayMonthDateFormatProvider instance = new DayMonthDateFormatProvider();

    public DayMonthDateFormatProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    }
}
