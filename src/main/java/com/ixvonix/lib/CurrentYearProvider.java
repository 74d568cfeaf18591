package com.ixvonix.lib;

import java.util.Calendar;

public final class CurrentYearProvider extends FunctionBase implements ComposeNodeFactory {

    public static final CurrentYearProvider INSTANCE = new CurrentYearProvider();

    public CurrentYearProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Field 1 is Calendar.YEAR, read in the default time zone and returned boxed.
        return Calendar.getInstance().get(1);
    }
}
