/*
 * Holds one shared Compose Material Typography, built once in the static initializer from a single
 * TextStyle. That style's size comes from TextUnitKt.b(16), and its weight and family are
 * FontWeight.i and FontFamily.b.
 */
package com.ixvonix.lib;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;

public final class TypographyHolder {
    @NotNull
    public static final Typography typography;

    static {
        DefaultFontFamily fontFamily = FontFamily.b;
        FontWeight fontWeight = FontWeight.i;
        long fontSize = TextUnitKt.b(16);
        TextStyle titleLarge16 = new TextStyle(0L, fontSize, fontWeight, null, fontFamily, 0L, null, null, 0L, 262105);
        typography = new Typography(titleLarge16, 15871);
    }
}
