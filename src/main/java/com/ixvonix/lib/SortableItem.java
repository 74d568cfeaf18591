/*
 * Marker type joining TimeSource2 with ordering against other SortableItem instances.
 */
package com.ixvonix.lib;

public interface SortableItem extends TimeSource2, Comparable<SortableItem> {
}
