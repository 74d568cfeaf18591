/*
 * Fixed layout and colour values for a skip button, set once in a static block when the class
 * loads.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnit;

import org.jetbrains.annotations.NotNull;

public final class SkipButtonDefaults {
    public static final float padding;
    @NotNull
    public static final RoundedCornerShape cardShape;
    public static final long sizeDp;
    public static final long overlayColor;
    public static final long unspecifiedText;

    static {
        float size = 24;
        padding = 4;
        unspecifiedText = TextUnit.c;
        // The same value, 24, is passed for both dimensions.
        sizeDp = DpKt.b(size, size);
        overlayColor = Color.b(Color.c, 0.2F);
        cardShape = RoundedCornerShapeKt.a;
    }
}
