/*
 * Multimap builder step whose backing maps are EntryMap instances created with a fixed capacity of
 * 8.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.Map;

public final class CapacityMapFactory extends MultimapBuilderBase.WithKeys<Object> {

    public final int capacity;

    public CapacityMapFactory() {
        super();
        capacity = 8;
    }

    @Override
    public final <K, V> Map<K, Collection<V>> createMap() {
        return new EntryMap(capacity);
    }
}
