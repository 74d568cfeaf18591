/*
 * Captures a LookupSource, a key and a timestamp. Invoking it later with a Continuation runs
 * TimedLookups.INSTANCE.lookup with those values and returns lookup's result.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TimedLookupFunction implements Function1 {
    public final LookupSource source;
    public final String key;
    public final long timestamp;

    @Override
    public final Object invoke(Object continuation) {
        LookupSource source = this.source;
        String key = this.key;
        long timestamp = this.timestamp;
        // The argument must be a Continuation, or the cast throws ClassCastException.
        Continuation continuation2 = (Continuation) continuation;
        return TimedLookups.INSTANCE.lookup(source, key, timestamp, continuation2);
    }

    public TimedLookupFunction(LookupSource source, String key, long timestamp) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
    }
}
