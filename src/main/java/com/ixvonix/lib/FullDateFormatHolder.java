/*
 * Builds a new default-locale SimpleDateFormat on each invoke, giving the month name, day, year
 * and a 12-hour time. NewsViewHolder passes INSTANCE to LazyKt.lazy for dates over a year old.
 */
package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FullDateFormatHolder extends Lambda implements Function0 {
    public static final FullDateFormatHolder INSTANCE = new FullDateFormatHolder();

    public FullDateFormatHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The quoted 'at' is literal text. Each call returns a new instance, so a lazy caller
        // keeps its own copy.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy 'at' h:mm a", Locale.getDefault());
        return simpleDateFormat;
    }
}
