/*
 * Orders EventItem objects by start time, latest first: a null start counts as 0, and comparing
 * second against first puts larger starts earlier, so 500 sorts before 200.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

import java.util.Comparator;

public final class EventStartComparator<T>
implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Long secondStartAt = ((EventItem)second).getStartAt();
        long secondStart = secondStartAt != null ? secondStartAt : 0L;
        Long firstStartAt = ((EventItem)first).getStartAt();
        long firstStart = firstStartAt != null ? firstStartAt : 0L;
        return Long.compare(secondStart, firstStart);
    }
}
