/*
 * Orders task briefs newest first by looking up each id's timestamp in the supplied map, comparing
 * b's value against a's; an id with no entry counts as smaller, so it sorts after every
 * timestamped brief.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GiftOrderComparator<T> implements Comparator {
    public final Map timestamps;

    public GiftOrderComparator(LinkedHashMap linkedHashMap) {
        this.timestamps = linkedHashMap;
    }

    @Override
    public final int compare(Object a, Object b) {
        Long long1 = (Long) this.timestamps.get(((PaintingTaskBrief) b).getId());
        Long long2 = (Long) this.timestamps.get(((PaintingTaskBrief) a).getId());
        return kotlin.comparisons.ComparisonsKt.compareValues(long1, long2);
    }
}
