package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

import java.util.Comparator;

public final class StartAtComparator2<T> implements Comparator {
    // Orders events by start time, latest first; a missing start counts as 0.
    @Override
    public final int compare(Object first, Object second) {
        // The second item's start is passed to compareValues first. This reversed order is what
        // puts later starts ahead. Casting throws if either item is not an EventItem.
        Long startAt = ((EventItem) second).getStartAt();
        Long longValue = startAt != null ? startAt.longValue() : 0L;
        Long startAt2 = ((EventItem) first).getStartAt();
        return kotlin.comparisons.ComparisonsKt.compareValues(longValue, startAt2 != null ? startAt2.longValue() : 0L);
    }
}
