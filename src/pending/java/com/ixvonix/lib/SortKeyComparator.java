package com.ixvonix.lib;

import java.util.Comparator;

/**
 * Orders {@link ResourceUrl} entries by their priority.
 */
public final class SortKeyComparator<T> implements Comparator {

    @Override
    public int compare(Object rl1, Object rl2) {
        // Lower priority values sort first.
        return ComparisonUtils.compareValues(((ResourceUrl) rl1).priority, ((ResourceUrl) rl2).priority);
    }

}
