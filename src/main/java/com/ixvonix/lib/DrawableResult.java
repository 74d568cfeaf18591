/*
 * Pairs a drawable with a flag telling whether it came from a cache, as an immutable value with
 * field-based equality and hashing.
 */
package com.ixvonix.lib;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableResult {
    @NotNull
    public final Drawable drawable;
    public final boolean fromCache;

    /**
     * Accepts only a BitmapDrawable, though the field exposes it as a plain Drawable.
     */
    public DrawableResult(@NotNull BitmapDrawable drawable, boolean fromCache) {
        this.drawable = drawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o instanceof DrawableResult) {
            Drawable drawable = this.drawable;
            DrawableResult other = (DrawableResult) o;
            // Equal only when both drawables are equal by equals and both flags match; null or any
            // other type falls through to false.
            if (Intrinsics.areEqual(drawable, other.drawable) && fromCache == other.fromCache) {
                return result;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as drawableHash * 31 + flagHash, so equal results always hash alike.
        int hash = drawable.hashCode() * 31;
        return Boolean.hashCode(fromCache) + hash;
    }
}
