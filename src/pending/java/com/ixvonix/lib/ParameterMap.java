/*
 * Map of string keys to MemoryCacheEntry values with value semantics: equality and hash code come
 * from the entries map, iteration yields key/value Pairs, and a Builder starts from
 * MapUtil.toMutableMap of an existing instance's entries. EMPTY and the no-argument constructor
 * use EmptyMapHolder.INSTANCE as their entries.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ParameterMap implements Iterable<Pair<? extends String, ? extends ParameterMap.MemoryCacheEntry>>, KMappedMarker {
    @NotNull
    public static final ParameterMap EMPTY = new ParameterMap();
    @NotNull
    public final Map<String, MemoryCacheEntry> entries;

    /**
     * Entry with no fields: equals is true for any other MemoryCacheEntry, the hash code is always
     * 0 and toString is fixed, so any two entries are interchangeable.
     */
    public static final class MemoryCacheEntry {
        @Override
        public final boolean equals(@Nullable Object o) {
            boolean equal = true;
            if (this == o) {
                return true;
            }
            if (o instanceof MemoryCacheEntry) {
                MemoryCacheEntry other = (MemoryCacheEntry) o;
                other.getClass();
                if (Intrinsics.areEqual(null, null)) {
                    other.getClass();
                    if (Intrinsics.areEqual(null, null)) {
                        return equal;
                    }
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return 0;
        }

        @Override
        @NotNull
        public final String toString() {
            return "Entry(value=null, memoryCacheKey=null)";
        }
    }

    public static final class Builder {
        @NotNull
        public final LinkedHashMap entries;

        public Builder(@NotNull ParameterMap parameters) {
            entries = MapUtil.toMutableMap(parameters.entries);
        }
    }

    public ParameterMap(Map<String, MemoryCacheEntry> entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        // Equal only to another ParameterMap whose entries map is equal; since non-null entries
        // always compare equal, two maps with the same keys and non-null values are equal.
        if (!(o instanceof ParameterMap) || !Intrinsics.areEqual(entries, ((ParameterMap) o).entries)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the entries map, so equal instances share a hash code.
        return entries.hashCode();
    }

    @Override
    @NotNull
    public final Iterator<Pair<? extends String, ? extends MemoryCacheEntry>> iterator() {
        Map<String, MemoryCacheEntry> map = entries;
        // Iteration copies the map into a list of Pairs in the map's iteration order, so later
        // changes to entries do not affect an iterator already returned.
        ArrayList list = new ArrayList<>(map.size());
        for (Map.Entry<String, MemoryCacheEntry> entry : map.entrySet()) {
            String key = entry.getKey();
            MemoryCacheEntry value = entry.getValue();
            list.add(new Pair<>(key, value));
        }
        return list.iterator();
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as Parameters(entries=...) using the map's own toString.
        return FileUtils.newStringBuilder("Parameters(entries=").append(entries).append(')').toString();
    }

    public ParameterMap() {
        this(EmptyMapHolder.INSTANCE);
    }
}
