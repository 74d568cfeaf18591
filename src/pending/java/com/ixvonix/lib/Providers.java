/*
 * Holds the preference store behind a synchronized Kotlin lazy, built once on first access.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred
public final class Providers {

    @NotNull
    public static final Lazy dataStore = LazyKt.lazy(PreferenceStoreInitializer.instance);
}
