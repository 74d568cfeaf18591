/*
 * An abstract map view that maps the standard AbstractMap members onto four abstract ones.
 * entrySet, keySet, size and values return entries(), keys(), count() and valueCollection(). These
 * overrides are final and cast the untyped results to the map's types without checking.
 */
package com.ixvonix.lib;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class MapViewBase<K, V> extends AbstractMap<K, V> implements MappedMarker {
    public abstract Set entries();


    public abstract Set<Object> keys();


    public abstract int count();


    public abstract Collection<Object> valueCollection();

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entries();
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) keys();
    }

    @Override
    public final int size() {
        return count();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) valueCollection();
    }
}
