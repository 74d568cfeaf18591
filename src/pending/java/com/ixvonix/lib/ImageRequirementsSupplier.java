/*
 * Builds the native ad requirements for the image layout. The assets are a title, downloads,
 * phone, two image assets, price and sale-price data, keyed by asset id and paired with the shared
 * event trackers. It is invoked once through the lazy imageRequirements holder, which caches the
 * result.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ImageRequirementsSupplier extends Lambda implements Function0 {
    public static final ImageRequirementsSupplier INSTANCE = new ImageRequirementsSupplier();

    public ImageRequirementsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading this lazy value builds the shared tracker list first if no other preset has done
        // so.
        final List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> eventTrackers = (List) NativeRequirementPresets.eventTrackers.getValue();
        final Iterable assets = CollectionsKt.listOf(new NativeAdOrtbRequestRequirements.Requirements.Asset[]{new NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
                NativeRequirementPresets.downloadsAssetData(), NativeRequirementPresets.phoneAssetData(), new NativeAdOrtbRequestRequirements.Requirements.Asset.Image(0, true, 1),
                new NativeAdOrtbRequestRequirements.Requirements.Asset.Image(1, true, 3), NativeRequirementPresets.priceAssetData(), NativeRequirementPresets.salePriceAssetData()});

        // With seven assets the collection size is 7; whatever mapCapacity returns is raised to at
        // least 16 before the map is created.
        final int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(assets, 10));
        Map assetMap = new LinkedHashMap<Integer, NativeAdOrtbRequestRequirements.Requirements.Asset>(capacity < 16 ? 16 : capacity);

        final Iterator iterator = assets.iterator();

        while (iterator.hasNext()) {
            final Object element = iterator.next();
            final NativeAdOrtbRequestRequirements.Requirements.Asset asset = (NativeAdOrtbRequestRequirements.Requirements.Asset) element;
            // Entries keep the order of the list above. An asset whose id repeats an earlier one
            // replaces that entry while keeping its original position.
            assetMap.put(asset.getId(), element);
        }

        final NativeAdOrtbRequestRequirements.Requirements requirements = new NativeAdOrtbRequestRequirements.Requirements(assetMap, eventTrackers);

        return requirements;
    }
}
