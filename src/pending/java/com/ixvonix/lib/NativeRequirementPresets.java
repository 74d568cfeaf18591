/*
 * Holds the native ad requirement presets as lazy values, each built by its supplier on the first
 * getValue() and cached afterwards. It also provides helpers for the data assets shared by all
 * three layouts. Each helper returns a new Data object per call, so each preset gets its own data
 * asset objects.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NativeRequirementPresets {
    /**
     * The other three suppliers read eventTrackers, so it is built on the first access to any
     * preset.
     */
    public static final @NotNull Lazy eventTrackers = LazyKt.lazy(EventTrackersSupplier.INSTANCE);
    public static final @NotNull Lazy textRequirements = LazyKt.lazy(TextRequirementsSupplier.INSTANCE);
    public static final @NotNull Lazy imageRequirements = LazyKt.lazy(ImageRequirementsSupplier.INSTANCE);
    public static final @NotNull Lazy videoRequirements = LazyKt.lazy(VideoRequirementsSupplier.INSTANCE);

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data downloadsAssetData() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(5, false, 1, 25);
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data phoneAssetData() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(8, true, 12, 100);
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data priceAssetData() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(6, false, 2, 150);
    }

    public static NativeAdOrtbRequestRequirements.Requirements.Asset.Data salePriceAssetData() {
        return new NativeAdOrtbRequestRequirements.Requirements.Asset.Data(7, false, 3, 5);
    }
}
