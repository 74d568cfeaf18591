/*
 * Holds one constant, computed once at class load via DpConverter.toDpOffset.
 */
package com.ixvonix.lib;

import androidx.compose.ui.geometry.Offset;

import org.jetbrains.annotations.NotNull;

public final class OffsetDefaults {
    @NotNull
    public static final ComposeState.Holder.OffsetValue OFFSET_VALUE = DpConverter.toDpOffset(Offset.b);
}
