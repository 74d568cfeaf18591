/*
 * Entry iterator for `EntryMap` that produces entries by position, using the base iterator's index
 * stepping.
 */
package com.ixvonix.lib;

import java.util.Map;

public final class EntryIterator extends EntryMap<Object, Object>.EntryIteratorBase<Map.Entry<Object, Object>> {
    public final EntryMap map;

    /**
     * The qualified `map.super()` ties this inner-class instance to the given map.
     */
    public EntryIterator(EntryMap map) { map.super(); this.map = map; }

    @Override
    public final Map.Entry<Object, Object> elementAt(int index) { return map.new IndexedEntry(index); }
}
