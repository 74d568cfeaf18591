package com.ixvonix.lib;

/**
 * Holds a source, key and timestamp and passes them with the continuation to the shared timed
 * lookup.
 */
public final class TimedLookupFunction implements Callback4 {
    public final LookupSource source;
    public final String key;
    public final long timestamp;

    @Override
    public final Object invoke(Object continuation) {
        LookupSource source = this.source;
        String key = this.key;
        long timestamp = this.timestamp;
        // The argument must be a Continuation2; any other type fails the cast.
        Continuation2 continuation2 = (Continuation2) continuation;
        return TimedLookups.INSTANCE.lookup(source, key, timestamp, continuation2);
    }

    public TimedLookupFunction(LookupSource source, String key, long timestamp) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
    }
}
