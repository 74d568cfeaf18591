package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores a single {@link String}.
 */
public interface StringStore {
    /**
     * Puts a string into the store.
     */
    void put(@NotNull String data);
    /**
     * Returns the string in the store if able, and null otherwise.
     */
    @Nullable String get();
}
