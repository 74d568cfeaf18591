/*
 * Builds the native ad requirements for the text layout: a title, downloads, phone, a single image
 * asset, price and sale-price data, keyed by asset id. These are paired with the shared event
 * trackers and built once through the lazy textRequirements holder.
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

public final class TextRequirementsSupplier extends Lambda implements Function0 {
    public static final TextRequirementsSupplier INSTANCE = new TextRequirementsSupplier();

    public TextRequirementsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading this lazy value builds the shared tracker list first if no other preset has done
        // so.
        final List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> eventTrackers = (List) NativeRequirementPresets.eventTrackers.getValue();
        final Iterable assets = CollectionsKt.listOf(new NativeAdOrtbRequestRequirements.Requirements.Asset[]{new NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
                NativeRequirementPresets.downloadsAssetData(), NativeRequirementPresets.phoneAssetData(), new NativeAdOrtbRequestRequirements.Requirements.Asset.Image(0, true, 1),
                NativeRequirementPresets.priceAssetData(), NativeRequirementPresets.salePriceAssetData()});

        // With six assets the collection size is 6; the mapCapacity result is raised to at least
        // 16 before the map is created.
        final int capacity = MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(assets, 10));
        Map assetMap = new LinkedHashMap<Integer, NativeAdOrtbRequestRequirements.Requirements.Asset>(capacity < 16 ? 16 : capacity);

        final Iterator iterator = assets.iterator();

        while (iterator.hasNext()) {
            final Object element = iterator.next();
            final NativeAdOrtbRequestRequirements.Requirements.Asset asset = (NativeAdOrtbRequestRequirements.Requirements.Asset) element;
            // Entries keep the order of the list above. A repeated asset id replaces the earlier
            // entry's asset but keeps its position.
            assetMap.put(asset.getId(), element);
        }

        final NativeAdOrtbRequestRequirements.Requirements requirements = new NativeAdOrtbRequestRequirements.Requirements(assetMap, eventTrackers);

        return requirements;
    }
}
