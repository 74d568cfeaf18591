/*
 * Converts pixels to density-independent units by dividing by the system display density, e.g. 30
 * px at density 2.0 gives 15.0.
 */
package com.ixvonix.lib;

import android.content.res.Resources;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.geometry.Offset;

import org.jetbrains.annotations.NotNull;

@StabilityInferred
public final class DpConverter {
    public static float pxToDp(int px) {
        return (float) px / Resources.getSystem().getDisplayMetrics().density;
    }

    // offset is a packed Compose Offset in pixels
    @NotNull
    public static ScreenGeometry.Positions.DpPosition toDpOffset(long offset) {
        // Each unpacked value is cast to int first, so any fraction is dropped before division.
        float x = pxToDp((int) Offset.c(offset));
        float y = pxToDp((int) Offset.d(offset));
        return new ScreenGeometry.Positions.DpPosition(x, y);
    }
}
