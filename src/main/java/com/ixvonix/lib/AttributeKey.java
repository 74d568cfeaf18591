/*
 * Immutable key identified only by its non-empty name; equality and hashing both use the name, so
 * keys can serve as map keys and print as "AttributeKey: <name>".
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AttributeKey<T> {

    @NotNull
    public final String name;

    /**
     * An empty name throws IllegalStateException, so every constructed key has at least one
     * character.
     */
    public AttributeKey(@NotNull String name) {
        this.name = name;
        boolean b = this.name.length() == 0;
        if (b) {
            throw new IllegalStateException("Name can't be blank".toString());
        }
    }

    /**
     * The type parameter is ignored, so new AttributeKey<String>("a") equals new
     * AttributeKey<Integer>("a"); hashCode stays consistent because it also uses only the name.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (other == null || AttributeKey.class != other.getClass()) return false;
        AttributeKey<?> that = (AttributeKey<?>) other;
        return Intrinsics.areEqual(this.name, that.name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return StringBuilderHelper.newStringBuilder("AttributeKey: ").append(
            this.name).toString();
    }

}
