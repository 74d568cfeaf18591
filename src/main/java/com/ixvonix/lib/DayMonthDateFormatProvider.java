package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Builds a new formatter on every call, because SimpleDateFormat is not thread-safe. Example: 5
 * March gives "05 Mar".
 */
public final class DayMonthDateFormatProvider extends Lambda implements ComposeNodeFactory {
    public static final DayMonthDateFormatProvider instance = new DayMonthDateFormatProvider();

    public DayMonthDateFormatProvider() {
        super(0);
    }

    @Override // com.ixvonix.lib.ComposeNodeFactory
    public final Object invoke() {
        // Locale.ENGLISH keeps month names the same on every device locale.
        return new SimpleDateFormat("dd MMM", Locale.ENGLISH);
    }
}
