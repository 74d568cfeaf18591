/*
 * Orders CacheEntry2 values by timestamp, newest first, and sorts entries without a timestamp
 * before all others.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public final class NullableLongComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        CacheEntry2 cacheEntry2 = (CacheEntry2) obj;
        CacheEntry2 cacheEntry22 = (CacheEntry2) obj2;
        Long timestamp = cacheEntry2.timestamp;
        if (timestamp == null) {
            result = cacheEntry22.timestamp == null ? 0 : -1;
        } else {
            Long otherTimestamp = cacheEntry22.timestamp;
            // The reversed compareTo gives descending order: timestamps 5 and 9 return 1, so the
            // entry at 9 comes first. Two null timestamps compare equal.
            result = otherTimestamp == null ? 1 : otherTimestamp.compareTo(timestamp);
        }
        return result;
    }
}
