/*
 * Immutable pair of a string key and the timestamp given with it.
 */
package com.ixvonix.lib;

public final class TimestampedKey {
    public final String key;
    public final long timestamp;

    public TimestampedKey(long timestamp, String key) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
