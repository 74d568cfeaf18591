/*
 * Exposes one static ComposableLambdaImpl, removeWatermarkContent, created from the shared
 * WatermarkToggleContent instance with a fixed integer and false.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import org.jetbrains.annotations.NotNull;

public final class WatermarkComposables {
    @NotNull
    public static ComposableLambdaImpl removeWatermarkContent = ComposableLambdaKt.c(-1970835476, WatermarkToggleContent.INSTANCE, false);
}
