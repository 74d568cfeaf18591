/*
 * Orders Cards by descending priority by comparing right's priority to left's, so priority 5 sorts
 * before 2.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.Card;

import java.util.Comparator;

public final class CardPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ClientFactory.compareValues(((Card) right).getPriority(), ((Card) left).getPriority());
    }
}
