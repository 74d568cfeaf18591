/*
 * String-keyed map that keeps entries in an insertion-ordered LinkedHashMap under keys passed
 * through Assertions2.toNormalizedKey. get, put, putAll and remove transform the key before
 * touching the backing map, while containsKey wraps it in a LowerCasingMap. keySet and entrySet
 * are MappedMutableSet views that convert between stored and exposed forms. values returns the
 * backing collection directly.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class KeyNormalizedMap<Value>
implements Map,
PlayerCallbacks {
    @NotNull
    public final LinkedHashMap backingMap;

    public KeyNormalizedMap() {
        LinkedHashMap linkedHashMap;
        this.backingMap = linkedHashMap = new LinkedHashMap();
    }

    public void clear() {
        this.backingMap.clear();
    }

    public boolean containsKey(Object string) {
        // Non-String keys are never present: they return false here and null from get and remove,
        // rather than throwing.
        if (!(string instanceof String)) {
            return false;
        }
        Intrinsics.checkNotNullParameter((Object)string, (String)"key");
        LowerCasingMap lowerCasingMap = new LowerCasingMap((String)string);
        return this.backingMap.containsKey(lowerCasingMap);
    }

    public boolean containsValue(@Nullable Object object) {
        // A null value is reported absent without consulting the backing map; put and putAll
        // reject null values, so none can be stored.
        if (object == null) {
            return false;
        }
        return this.backingMap.containsValue(object);
    }

    @NotNull
    public Set<Map.Entry<String, Value>> entrySet() {
        Set entrySet = this.backingMap.entrySet();
        return (Set)new MappedMutableSet(entrySet, EntryFromStorage.INSTANCE, EntryToStorage.INSTANCE);
    }

    public boolean equals(@Nullable Object object) {
        Map map;
        // Equal only to another KeyNormalizedMap with equal backing maps; a plain Map with the
        // same entries is not equal.
        if (object != null && object instanceof KeyNormalizedMap) {
            map = ((KeyNormalizedMap)object).backingMap;
            object = this.backingMap;
            return Intrinsics.areEqual((Object)map, object);
        }
        return false;
    }

    public Value get(Object object) {
        if (!(object instanceof String)) {
            return null;
        }
        Intrinsics.checkNotNullParameter((Object)object, (String)"key");
        object = Assertions2.toNormalizedKey((String)object);
        return (Value)this.backingMap.get(object);
    }

    /**
     * The hash comes from the backing map, consistent with equals.
     */
    public int hashCode() {
        return this.backingMap.hashCode();
    }

    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @NotNull
    public Set<String> keySet() {
        Set set = this.backingMap.keySet();
        return (Set)new MappedMutableSet(set, KeyFromStorage.INSTANCE, KeyToStorage.INSTANCE);
    }

    public Object put(Object object, Object value) {
        String key = (String)object;
        Intrinsics.checkNotNullParameter((Object)key, (String)"key");
        Intrinsics.checkNotNullParameter(value, (String)"value");
        // Returns the previous value stored under the normalized key, or null.
        return this.backingMap.put(Assertions2.toNormalizedKey(key), value);
    }

    public void putAll(@NotNull Map object) {
        Intrinsics.checkNotNullParameter(object, (String)"from");
        // Entries are copied one at a time, so a null key or value throws partway through and
        // leaves the earlier entries already added.
        for (Map.Entry entry : (Set<Map.Entry>)object.entrySet()) {
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            Intrinsics.checkNotNullParameter((Object)key, (String)"key");
            Intrinsics.checkNotNullParameter(value, (String)"value");
            this.backingMap.put(Assertions2.toNormalizedKey(key), value);
        }
    }

    public Value remove(Object object) {
        if (!(object instanceof String)) {
            return null;
        }
        Intrinsics.checkNotNullParameter((Object)object, (String)"key");
        object = Assertions2.toNormalizedKey((String)object);
        return (Value)this.backingMap.remove(object);
    }

    public int size() {
        return this.backingMap.size();
    }

    @NotNull
    public Collection<Value> values() {
        return this.backingMap.values();
    }
}
