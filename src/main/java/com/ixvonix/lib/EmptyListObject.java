package com.ixvonix.lib;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty read-only list (Kotlin's emptyList()), for fields that start with no items.
 */
public final class EmptyListObject {
    /**
     * Raw so any List<T> field can take it; adding to it throws.
     */
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListObject() {
    }
}
