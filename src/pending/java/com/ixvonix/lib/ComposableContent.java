/*
 * Declares one composable entry point that takes a content lambda returning an ImageEntry, along
 * with the Composer and changed flags passed through from the caller.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function2;

public interface ComposableContent {
    /**
     * Composer and changed follow the usual Compose calling convention.
     */
    @Composable
    void Content(@NotNull Function2<? super Composer, ? super Integer, ImageEntry> content, @Nullable Composer unalterableViewState, int changed);

}
