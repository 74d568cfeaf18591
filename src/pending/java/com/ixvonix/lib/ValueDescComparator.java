/*
 * Orders Pair objects by their Long second value, largest first, because right is compared to
 * left; 9 sorts before 4.
 */
package com.ixvonix.lib;

import java.util.Comparator;
import kotlin.Pair;

public final class ValueDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ClientFactory.compareValues((Long) ((Pair) right).second, (Long) ((Pair) left).second);
    }
}
