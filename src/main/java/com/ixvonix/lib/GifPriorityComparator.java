/*
 * Orders GifInfo items by descending priority by comparing the second item's priority with the
 * first's; an argument that is not a GifInfo throws ClassCastException.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.GifInfo;

import java.util.Comparator;

public final class GifPriorityComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return Integer.compare(((GifInfo) second).getPriority(), ((GifInfo) first).getPriority());
    }
}
