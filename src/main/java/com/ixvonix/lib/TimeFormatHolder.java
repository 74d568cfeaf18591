package com.ixvonix.lib;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory for the time-only format that follows "yesterday at".
 */
public final class TimeFormatHolder extends Lambda implements Function0 {
    public static final TimeFormatHolder INSTANCE = new TimeFormatHolder();

    public TimeFormatHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        return simpleDateFormat;
    }
}
