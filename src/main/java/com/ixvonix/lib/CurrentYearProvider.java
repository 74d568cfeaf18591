/*
 * Supplies the current calendar year as a zero-argument Kotlin function, through one shared
 * stateless instance.
 */
package com.ixvonix.lib;

import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentYearProvider extends Lambda implements Function0 {

    public static final CurrentYearProvider INSTANCE = new CurrentYearProvider();

    public CurrentYearProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Field 1 is Calendar.YEAR in the default time zone; the int is boxed because invoke
        // returns Object.
        return Calendar.getInstance().get(1);
    }
}
