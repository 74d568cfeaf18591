package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the preferences data store, built once on first access.
 */
@StabilityInferred
public final class Providers {

    @NotNull
    public static final AdSpaceLazy dataStore = LazyFactory.lazy(PreferenceStoreInitializer.instance);
}
