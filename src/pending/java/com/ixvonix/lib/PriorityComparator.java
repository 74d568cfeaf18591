package com.ixvonix.lib;

import java.util.Comparator;

/**
 * Orders BadgeQuestTaskData by priority in descending order, highest first, because the arguments
 * are swapped.
 */
public final class PriorityComparator<T> implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2) {
        // Any element that is not a BadgeQuestTaskData causes a ClassCastException.
        return ComparisonUtils.compareValues(((BadgeQuestTaskData)o2).priority, ((BadgeQuestTaskData)o).priority);
    }
}
