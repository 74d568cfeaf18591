/*
 * Reports the device's larger screen side in pixels. process reads the display metrics from the
 * context, takes the larger of width and height, and returns it as a ScreenDimension.Pixels inside
 * a CacheResult. Instances with the same context are equal and hash alike.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.DisplayMetrics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeProvider implements ResultCallback2 {
    @NotNull
    public final Context context;

    public ScreenSizeProvider(@NotNull Context context) {
        this.context = context;
    }

    @Override
    @Nullable
    public final Object process(@NotNull LoadRequest request) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The request is ignored, and a 1080x2400 display gives 2400 in either orientation.
        final int size = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        ScreenDimension.Pixels dimension = new ScreenDimension.Pixels(size);
        // The same dimension object fills both CacheResult slots.
        return new CacheResult(dimension, dimension);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return this == other || (other instanceof ScreenSizeProvider && Intrinsics.areEqual(context, ((ScreenSizeProvider) other).context));
    }

    @Override
    public final int hashCode() {
        return context.hashCode();
    }
}
