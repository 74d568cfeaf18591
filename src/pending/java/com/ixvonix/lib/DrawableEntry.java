/*
 * Value object that pairs a Drawable with a flag and an int type, with equality and hashing over
 * all three fields.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableEntry extends Base {
    @NotNull
    public final Drawable drawable;
    public final boolean flag;
    @NotNull
    public final int type;

    public DrawableEntry(@NotNull Drawable icon, boolean z, @NotNull int i) {
        this.drawable = icon;
        this.flag = z;
        this.type = i;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DrawableEntry) {
            DrawableEntry other = (DrawableEntry) obj;
            // areEqual compares the drawables with their own equals and also treats two nulls as
            // equal.
            if (Intrinsics.areEqual(this.drawable, other.drawable) && this.flag == other.flag && this.type == other.type) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines type, flag and the drawable's hash times 31, so entries that are equal
        // get equal hashes. It calls drawable.hashCode() directly, so it needs a non-null
        // drawable.
        return BundleFactory.hashCodeOf(this.type) + HashUtils.mixBoolean(this.flag, this.drawable.hashCode() * 31, 31);
    }
}
