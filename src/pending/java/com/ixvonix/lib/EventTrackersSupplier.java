/*
 * Builds the single-element event-tracker list used by every native requirement preset. It runs
 * through a lazy holder in NativeRequirementPresets, so the three presets share one list instance.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class EventTrackersSupplier extends Lambda implements Function0 {
    public static final EventTrackersSupplier INSTANCE = new EventTrackersSupplier();

    public EventTrackersSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        final NativeAdOrtbRequestRequirements.Requirements.EventTracker eventTracker = new NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, CollectionsKt.listOf(1));
        return CollectionsKt.listOf(eventTracker);
    }
}
