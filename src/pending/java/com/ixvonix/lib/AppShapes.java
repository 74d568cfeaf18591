/*
 * Builds one Material Shapes value at class load: the first two slots get
 * RoundedCornerShapeKt.a(4), the third a(0).
 */
package com.ixvonix.lib;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;

import org.jetbrains.annotations.NotNull;

public final class AppShapes {
    @NotNull
    public static final Shapes shapes;

    static {
        float f = 4;
        shapes = new Shapes(RoundedCornerShapeKt.a(f), RoundedCornerShapeKt.a(f), RoundedCornerShapeKt.a(0));
    }
}
