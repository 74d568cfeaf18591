/*
 * Caches computed values per serial descriptor in a two-level concurrent map: the outer level is
 * keyed by descriptor and the inner by CacheKey. Every lookup and store here uses the single
 * alternative-names key. getOrPut returns the cached value or computes, stores and returns a new
 * one.
 */
package com.ixvonix.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SerialDescriptorCache {

    public static final class CacheKey<T extends Object> {
    }

    @NotNull
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>(1);

    // values are always stored under the alternative-names key
    @Nullable
    public final Object getCached(@NotNull SerialDescriptor descriptor) {
        CacheKey<Map<String, Integer>> key = JsonNamesKeys.alternativeNamesKey;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Map innerMap = (Map) cache.get(descriptor);
        Object result = null;
        // A missing descriptor entry and a missing key both give null.
        Object value = innerMap != null ? innerMap.get(key) : null;
        if (value != null) result = value;
        return result;
    }

    @NotNull
    public final Object getOrPut(@NotNull SerialDescriptor descriptor, @NotNull Function0 defaultValue) {
        CacheKey<Map<String, Integer>> key = JsonNamesKeys.alternativeNamesKey;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Object cached = getCached(descriptor);
        if (cached != null) return cached;
        Object newValue = defaultValue.invoke();
        // A null default is rejected with an exception before anything is stored, so null never
        // enters the cache.
        Intrinsics.checkNotNullParameter(newValue, "value");
        Object existing = cache.get(descriptor);
        // The inner map is created on the first store for this descriptor; an existing one is
        // reused, so other keys in it are kept.
        if (existing == null) {
            final Map innerMap = new ConcurrentHashMap(1);
            cache.put(descriptor, innerMap);
            existing = innerMap;
        }
        ((Map<CacheKey<?>, Object>) existing).put(key, newValue);
        return newValue;
    }
}
