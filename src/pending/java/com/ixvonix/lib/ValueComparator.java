/*
 * Orders UrlEntry objects by their timestamp; an argument of any other type fails the cast.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Comparisons.compareValues(((UrlEntry) obj).timestamp, ((UrlEntry) obj2).timestamp);
    }
}
