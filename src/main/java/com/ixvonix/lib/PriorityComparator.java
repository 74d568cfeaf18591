package com.ixvonix.lib;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders collected badges (BadgeInfo) by collected time in descending order, newest first, because
 * the arguments are swapped.
 */
public final class PriorityComparator<T> implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        // Any element that is not a BadgeInfo causes a ClassCastException.
        return ComparisonsKt.compareValues(((BadgeInfo)o2).collectedTime, ((BadgeInfo)o).collectedTime);
    }
}
