/*
 * Holds one static Paint shared by all callers, created with the antialias and bitmap-filter flags
 * (1 | 2).
 */
package com.ixvonix.lib;

import android.graphics.Paint;

import org.jetbrains.annotations.NotNull;

public final class PaintHolder {

    @NotNull
    public static final Paint paint = new Paint(3);

}
