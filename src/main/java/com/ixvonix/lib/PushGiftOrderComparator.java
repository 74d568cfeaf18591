/*
 * Sorts task briefs by the timestamp stored for each id, newest first, since b's value is compared
 * against a's; both ids need an entry in the map, because the Long values are unboxed for
 * Long.compare.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PushGiftOrderComparator<T> implements Comparator {
    public final Map timestamps;

    public PushGiftOrderComparator(LinkedHashMap linkedHashMap) {
        this.timestamps = linkedHashMap;
    }

    @Override
    public final int compare(Object a, Object b) {
        Long long1 = (Long) this.timestamps.get(((PaintingTaskBrief) b).getId());
        Long long2 = (Long) this.timestamps.get(((PaintingTaskBrief) a).getId());
        return Long.compare(long1, long2);
    }
}
