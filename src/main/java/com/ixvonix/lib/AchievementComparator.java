/*
 * Orders achievements by where each achievement id sits in an order list. Here that list is the
 * empty list, the two lookup results are discarded, and -1 is passed as both arguments to
 * ClientFactory.compareValues.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Achievement;

import java.util.Comparator;
import kotlin.collections.EmptyList;

public final class AchievementComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        Achievement first = (Achievement) o1;
        EmptyList order = EmptyList.INSTANCE;
        order.indexOf(first.getAchievementId());
        // The order list is empty, so both positions are -1.
        Integer index = -1;
        order.indexOf(((Achievement) o2).getAchievementId());
        return ClientFactory.compareValues(index, index);
    }
}
