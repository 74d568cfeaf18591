/*
 * Keeps a map from placement id to native ad type and answers two questions from lazily built
 * values. The constructor seeds the map with four fixed entries and then adds each NATIVE
 * placement from the config. isEnabled and isPlacementOfType read only the lazy values, which
 * compute on first use and are cached afterwards.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Manages native placement configuration.
 *
 * <p>Exposes:
 * <ul>
 *   <li>[isEnabled]: whether native placements are active.</li>
 *   <li>[isPlacementOfType]: checks if a placement ID belongs to a specific ad type.</li>
 * </ul>
 *
 */
public final class PlacementRegistry implements PlacementChecker {

    @NotNull
    public final PlacementConfig config;
    @NotNull
    public final BaseController repository;
    @NotNull
    public final Lazy enabledLazy;
    @NotNull
    public final Lazy placementIdsByType;
    @NotNull
    public final LinkedHashMap placementTypes;

    public PlacementRegistry(@NotNull PlacementConfig config, @NotNull MainController repository) {
        this.config = config;
        this.repository = repository;

        // Both providers receive this but run only on the first getValue. The constructor never
        // calls getValue, so they can read fields assigned further down, such as placementTypes.
        this.enabledLazy = LazyKt.lazy(new ItemsProvider(this));
        this.placementIdsByType = LazyKt.lazy(new PlacementIdsProvider(this));

        List<PlacementConfig.Placement> nativePlacements = config.getPlacements();
        LinkedHashMap defaultTypeMap = MapsKt.linkedMapOf(new Pair[] {
            new Pair<>("moloco_test_placement",  PlacementConfig.Placement.NativeSettings.NativeType.VIDEO),
            new Pair<>("PdHKCrJsOy3qVIIr", PlacementConfig.Placement.NativeSettings.NativeType.VIDEO),
            new Pair<>("cZQSJpHegsQdLQGP", PlacementConfig.Placement.NativeSettings.NativeType.IMAGE),
            new Pair<>("eDpyjrZ1BZxisS1r", PlacementConfig.Placement.NativeSettings.NativeType.LOGO)
        });

        // Placements of other ad types are skipped. A NATIVE placement without native settings is
        // recorded as UNKNOWN_TYPE. A config id equal to a seeded key replaces its type but keeps
        // that key's original position in the LinkedHashMap.
        for (PlacementConfig.Placement placement : nativePlacements) {
            if (placement.getAdType() != PlacementConfig.Placement.AdType.NATIVE) continue;
            PlacementConfig.Placement.NativeSettings.NativeType adType = placement.hasNativeSettings()
                ? placement.getNativeSettings().getNativeType()
                : PlacementConfig.Placement.NativeSettings.NativeType.UNKNOWN_TYPE;
            defaultTypeMap.put(placement.getId(), adType);
        }

        this.placementTypes = defaultTypeMap;
    }

    /** Returns the lazily computed enabled flag. */
    public final boolean isEnabled() {
        // The first call runs the ItemsProvider; later calls return the cached result.
        return ((Boolean) this.enabledLazy.getValue()).booleanValue();
    }

    /** Returns true if [placementId] is listed under [adType]. */
    public final boolean isPlacementOfType(@NotNull PlacementConfig.Placement.AdType adType, @NotNull String placementId) {
        Set<String> ids = (Set<String>) ((Map<?, ?>) this.placementIdsByType.getValue()).get(adType);
        // An ad type with no set in the map gives false instead of a NullPointerException.
        return ids != null && ids.contains(placementId);
    }
}
