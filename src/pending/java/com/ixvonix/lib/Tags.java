/*
 * Wraps a map from class keys to arbitrary values. EMPTY is one shared instance over EmptyMap. The
 * constructor keeps the caller's map reference as is, so later changes to that map show through.
 */
package com.ixvonix.lib;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable-style wrapper keyed by class; equality and hash delegate entirely to the map.
 */
public final class Tags {
    @NotNull
    public static final Tags EMPTY = new Tags(EmptyMap.INSTANCE);
    @NotNull
    public final Map<Class<?>, Object> tags;

    public Tags(Map<Class<?>, ? extends Object> map) {
        this.tags = (Map<Class<?>, Object>) map;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Tags) && Intrinsics.areEqual(this.tags, ((Tags) obj).tags)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces text such as "Tags(tags={...})", using the map's own string form.
        StringBuilder builder = StringBuilderHelper.newBuilder("Tags(tags=");
        builder.append(this.tags);
        builder.append(')');
        return builder.toString();
    }
}
