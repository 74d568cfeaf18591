/*
 * Drawable helpers: a main-thread Handler that is built lazily, and a conversion of a drawable's
 * intrinsic dimensions into a packed compose Size value.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DrawableUtils {

    // Main-thread handler, created on first use
    @NotNull
    public static final Lazy mainHandler = LazyKt.lazy(LazyMode.NONE, MainHandlerInitializer.instance);

    public static final long getIntrinsicSize(@NotNull Drawable drawable) {
        // Both dimensions must be non-negative to be packed, and Android drawables report -1 when
        // they have no intrinsic size; for example, 24x24 gives SizeKt.a(24, 24), while a width of
        // -1 falls back to Size.c.
        return (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) ? SizeKt.a(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : Size.c;
    }

}
