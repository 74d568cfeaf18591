package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Lazy factory for the month, day and time format, used for posts 2 to 365 days old.
 */
public final class MonthDayFormatHolder extends FunctionBase implements ComposeNodeFactory {
    public static final MonthDayFormatHolder INSTANCE = new MonthDayFormatHolder();

    public MonthDayFormatHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd 'at' h:mm a", Locale.getDefault());
        return simpleDateFormat;
    }
}
