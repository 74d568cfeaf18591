package com.ixvonix.lib;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's setOf for Java callers: a read-only set of the given elements in their order.
 */
public final class CollectionHelpers {
    /**
     * No instances: static helpers only.
     */
    private CollectionHelpers() {
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        // Duplicates are dropped and the first occurrence keeps its place.
        return SetsKt.setOf(elements);
    }
}
