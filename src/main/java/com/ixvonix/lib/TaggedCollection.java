/*
 * Pairs a set of string keys with an optional map from strings to integers. The constructor stores
 * both references exactly as passed, so later changes to either collection show through.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaggedCollection {
    @NotNull
    public final Set<String> keys;
    @Nullable
    public final Map<String, Integer> values;

    public TaggedCollection(@NotNull Set set, @Nullable LinkedHashMap map) {
        this.keys = set;
        this.values = map;
    }
}
